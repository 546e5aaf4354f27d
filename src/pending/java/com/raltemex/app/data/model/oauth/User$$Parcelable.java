/*
 * Wraps a User for Android parcelling with Parceler's IdentityCollection, writing each instance
 * once and any later occurrence as just its identity key. Fields go out in a fixed order that read
 * mirrors, and the nullable Booleans and the sudoSet list carry markers so that null survives the
 * round trip. Sub users are written and read by recursive calls that share one identity map. A
 * user that appears twice in the tree is therefore parcelled once and comes back as a single
 * object.
 */
package com.raltemex.app.data.model.oauth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable implements Parcelable, ParcelWrapper<User> {
   private User user$$0;
   public static final Creator<User$$Parcelable> CREATOR = new Creator() {
      @Override
      public final Object[] newArray(int size) {
         return new User$$Parcelable[size];
      }


      @Override
      public final Object createFromParcel(Parcel parcel) {
         return new User$$Parcelable(User$$Parcelable.read(parcel, new IdentityCollection()));
      }
   };


   public User$$Parcelable(User user) {
      this.user$$0 = user;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      write(this.user$$0, parcel, flags, new IdentityCollection());
   }

   // A null Boolean is written as -1; otherwise 1 followed by its value.
   public static void write(User user, Parcel parcel, int flags, IdentityCollection identityMap) {
      // -1 from getKey means this user has not been written in this pass. Any other value means
      // only the key is emitted.
      int identity = identityMap.getKey(user);
      if(identity != -1) {
         parcel.writeInt(identity);
      } else {
         parcel.writeInt(identityMap.put(user));
         parcel.writeString(user.masterId);
         // flagValue is reused for all three Booleans. For emailVerified false the parcel gets 1
         // then 0, for true it gets 1 then 1, and for null only -1. This matches read, which reads
         // a second int only when the first is non-negative.
         int flagValue;
         if(user.emailVerified == null) {
            flagValue = -1;
         } else {
            parcel.writeInt(1);
            if(user.emailVerified.booleanValue()) {
               flagValue = 1;
            } else {
               flagValue = 0;
            }
         }

         // Writes either the -1 null marker or the value that follows the presence marker written
         // just above.
         parcel.writeInt(flagValue);
         parcel.writeString(user.verifiedCountry);
         if(user.active == null) {
            flagValue = -1;
         } else {
            parcel.writeInt(1);
            if(user.active.booleanValue()) {
               flagValue = 1;
            } else {
               flagValue = 0;
            }
         }

         parcel.writeInt(flagValue);
         if(user.pinProtected == null) {
            flagValue = -1;
         } else {
            parcel.writeInt(1);
            if(user.pinProtected.booleanValue()) {
               flagValue = 1;
            } else {
               flagValue = 0;
            }
         }

         parcel.writeInt(flagValue);
         parcel.writeString(user.id);
         parcel.writeString(user.userType);
         parcel.writeString(user.userId);
         // A null list is written as -1 and an empty one as 0, so read can restore null and empty
         // separately.
         if(user.sudoSet == null) {
            parcel.writeInt(-1);
         } else {
            parcel.writeInt(user.sudoSet.size());
            Iterator iterator = user.sudoSet.iterator();

            while(iterator.hasNext()) {
               User subUser = (User)iterator.next();
               // The recursion shares identityMap, so a sub user already written in this pass is
               // emitted as its key only.
               write(subUser, parcel, flags, identityMap);
            }
         }

         parcel.writeString(user.email);
      }

   }

   @Override
   public User getParcel() {
      return this.user$$0;
   }

   public static User read(Parcel parcel, IdentityCollection identityMap) {
      int identity = parcel.readInt();
      if(identityMap.containsKey(identity)) {
         // A reserved key names a user that is still being built. Reading throws rather than
         // return that half-filled object.
         if(identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (User)identityMap.get(identity);
         }
      } else {
         int reservation = identityMap.reserve();
         User user = new User();
         // The new user is registered under a reserved key before its fields are read, and under
         // the parcel's key once every field is in.
         identityMap.put(reservation, user);
         user.masterId = parcel.readString();
         Boolean emailVerified;
         // A negative first int means null, and no second int follows. Otherwise the second int is
         // the value: 1 for true, anything else false.
         if(parcel.readInt() < 0) {
            emailVerified = null;
         } else {
            emailVerified = Boolean.valueOf(parcel.readInt() == 1);
         }

         user.emailVerified = emailVerified;
         user.verifiedCountry = parcel.readString();
         Boolean active;
         if(parcel.readInt() < 0) {
            active = null;
         } else {
            active = Boolean.valueOf(parcel.readInt() == 1);
         }

         user.active = active;
         Boolean pinProtected;
         if(parcel.readInt() < 0) {
            pinProtected = null;
         } else {
            pinProtected = Boolean.valueOf(parcel.readInt() == 1);
         }

         user.pinProtected = pinProtected;
         user.id = parcel.readString();
         user.userType = parcel.readString();
         user.userId = parcel.readString();
         // A size of -1 restores a null list and 0 gives an empty ArrayList. Each element is read
         // recursively with the same identityMap, so repeated users resolve to one instance.
         int sudoSetSize = parcel.readInt();
         ArrayList<User> sudoSet;
         if(sudoSetSize < 0) {
            sudoSet = null;
         } else {
            sudoSet = new ArrayList<>(sudoSetSize);

            for(int index = 0; index < sudoSetSize; ++index) {
               sudoSet.add(read(parcel, identityMap));
            }
         }

         user.sudoSet = sudoSet;
         // email is the last field, matching its position at the end of write, after the sub
         // users.
         user.email = parcel.readString();
         identityMap.put(identity, user);
         return user;
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }
}
