/*
 * Wraps a UserProfile so Android can pass it in a Parcel, writing and reading its fields in one
 * fixed order. Each profile is written behind an integer identity taken from an
 * IdentityCollection. The first time, the full field list follows that identity; a repeat of the
 * same object writes only its identity, and read then returns the object already rebuilt for it.
 * The write and read field orders must stay identical because Parcel values are positional.
 */
package com.raltemex.app.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltemex.app.util.parcel.RealmListParcelHelper;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class UserProfile$$Parcelable
    implements Parcelable, ParcelWrapper<UserProfile> {

  private UserProfile userProfile$$0;

  /**
   * Android calls this to rebuild the wrapper, and each parcel read gets a new IdentityCollection.
   */
  public static final Creator<UserProfile$$Parcelable> CREATOR = new Creator<UserProfile$$Parcelable>() {

    @Override
    public UserProfile$$Parcelable createFromParcel(Parcel parcel) {
      return new UserProfile$$Parcelable(UserProfile$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public UserProfile$$Parcelable[] newArray(int size) {
      return new UserProfile$$Parcelable[size];
    }
  };

  public UserProfile$$Parcelable(UserProfile userProfile$$2) {
    userProfile$$0 = userProfile$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(userProfile$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(final UserProfile userProfile$$1, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
    // A result of -1 means this profile has not yet been written during this parcel pass.
    int identity = identityMap.getKey(userProfile$$1);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(userProfile$$1));
      parcel.writeString(userProfile$$1.birthday);
      parcel.writeString(userProfile$$1.subtitlesLanguage);
      parcel.writeString(userProfile$$1.lastName);
      parcel.writeString(userProfile$$1.communicationLanguage);
      parcel.writeString(userProfile$$1.gender);
      parcel.writeString(userProfile$$1.ratingLimit);
      parcel.writeString(userProfile$$1.audioLanguage);
      parcel.writeString(userProfile$$1.userId);
      parcel.writeString(userProfile$$1.firstName);
      parcel.writeString(userProfile$$1.lastUpdated);
      parcel.writeString(userProfile$$1.phone);
      parcel.writeString(userProfile$$1.registrationSource);
      // A Boolean is preceded by a marker int: -1 for null, or else 1 followed by the value as 1
      // or 0, so true is written as 1, 1.
      if (userProfile$$1.mailingSubscribed == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(userProfile$$1.mailingSubscribed ? 1 : 0);
      }
      // The nested profile list is written last, after all the scalar fields.
      new RealmListParcelHelper().toParcel(userProfile$$1.sudoSet, parcel);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public UserProfile getParcel() {
    return userProfile$$0;
  }

  public static UserProfile read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity whose slot is only reserved, with no object in it yet, cannot be returned,
    // so reading stops with an exception.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (UserProfile) identityMap.get(identity);
    }
    // The new profile is registered before its fields are read, so a reference back to it from
    // inside sudoSet resolves to this same object.
    int userProfile$$1_key = identityMap.reserve();
    UserProfile userProfile$$0 = new UserProfile();
    identityMap.put(userProfile$$1_key, userProfile$$0);
    userProfile$$0.birthday = parcel.readString();
    userProfile$$0.subtitlesLanguage = parcel.readString();
    userProfile$$0.lastName = parcel.readString();
    userProfile$$0.communicationLanguage = parcel.readString();
    userProfile$$0.gender = parcel.readString();
    userProfile$$0.ratingLimit = parcel.readString();
    userProfile$$0.audioLanguage = parcel.readString();
    userProfile$$0.userId = parcel.readString();
    userProfile$$0.firstName = parcel.readString();
    userProfile$$0.lastUpdated = parcel.readString();
    userProfile$$0.phone = parcel.readString();
    userProfile$$0.registrationSource = parcel.readString();
    // The first readInt is the null marker. A second int is read only when the marker is not
    // negative, which matches the two ints that write emits.
    userProfile$$0.mailingSubscribed = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
    userProfile$$0.sudoSet = new RealmListParcelHelper().fromParcel(parcel);
    // This also maps the identity read from the parcel to the profile, so later references that
    // carry that identity return it.
    identityMap.put(identity, userProfile$$0);
    return userProfile$$0;
  }
}
