/*
 * Wraps an AccessToken so Android can parcel it, using Parceler's IdentityCollection to track
 * instances already written or read in the same pass. write emits an identity key and then the
 * nine fields in a fixed order. read takes the key and either returns the instance already
 * registered under it or builds a new one by reading the fields in that same order. writeToParcel
 * and the CREATOR each start with a fresh IdentityCollection, so identities are shared only within
 * one call.
 */
package com.raltemex.app.data.model.oauth;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AccessToken$$Parcelable implements Parcelable, ParcelWrapper<AccessToken> {
   private AccessToken accessToken$$0;
   public static final Creator<AccessToken$$Parcelable> CREATOR = new Creator() {
      @Override
      public final Object[] newArray(int size) {
         return new AccessToken$$Parcelable[size];
      }


      @Override
      public final Object createFromParcel(Parcel parcel) {
         return new AccessToken$$Parcelable(AccessToken$$Parcelable.read(parcel, new IdentityCollection()));
      }
   };


   public AccessToken$$Parcelable(AccessToken token) {
      this.accessToken$$0 = token;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      write(this.accessToken$$0, parcel, flags, new IdentityCollection());
   }

   // An already written instance is stored only as its identity key.
   public static void write(AccessToken token, Parcel parcel, int flags, IdentityCollection identityMap) {
      // getKey returns -1 for a token not yet written in this pass. A known token is written as
      // its key alone, with no fields after it.
      int identity = identityMap.getKey(token);
      if(identity != -1) {
         parcel.writeInt(identity);
      } else {
         // put registers the token and returns its new key, which is written ahead of the fields.
         parcel.writeInt(identityMap.put(token));
         parcel.writeString(token.expiresIn);
         // The boolean travels as an int, 1 for true and 0 for false.
         parcel.writeInt(token.requestCountryVerification?1:0);
         parcel.writeString(token.scope);
         parcel.writeString(token.secureToken);
         parcel.writeString(token.accessToken);
         parcel.writeString(token.tokenType);
         parcel.writeString(token.userId);
         parcel.writeString(token.token);
         parcel.writeString(token.refreshToken);
      }

   }

   @Override
   public AccessToken getParcel() {
      return this.accessToken$$0;
   }

   public static AccessToken read(Parcel parcel, IdentityCollection identityMap) {
      int identity = parcel.readInt();
      // A key that is already present is a back-reference. If its slot is still reserved, the
      // instance has not finished building, so reading stops with an exception instead of
      // returning it.
      if(identityMap.containsKey(identity)) {
         if(identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (AccessToken)identityMap.get(identity);
         }
      } else {
         // The empty token is registered under a reserved key before its fields are read, and
         // under the key from the parcel afterwards.
         int reservation = identityMap.reserve();
         AccessToken token = new AccessToken();
         identityMap.put(reservation, token);
         // Reads must follow the write order exactly: expiresIn, flag, scope, secureToken,
         // accessToken, tokenType, userId, token, refreshToken.
         token.expiresIn = parcel.readString();
         boolean requestCountryVerification;
         // Any value other than 1 reads back as false.
         if(parcel.readInt() == 1) {
            requestCountryVerification = true;
         } else {
            requestCountryVerification = false;
         }

         token.requestCountryVerification = requestCountryVerification;
         token.scope = parcel.readString();
         token.secureToken = parcel.readString();
         token.accessToken = parcel.readString();
         token.tokenType = parcel.readString();
         token.userId = parcel.readString();
         token.token = parcel.readString();
         token.refreshToken = parcel.readString();
         identityMap.put(identity, token);
         return token;
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }
}
