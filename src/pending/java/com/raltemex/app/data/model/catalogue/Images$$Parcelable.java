/*
 * Wraps an Images as an Android Parcelable. It writes an identity key followed by icon, main and
 * homepage, and reads those three strings back in the same order into a fresh Images. An
 * IdentityCollection shared through one pass makes a repeated Images appear as its key only and
 * come back as the same instance.
 */
package com.raltemex.app.data.model.catalogue;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class Images$$Parcelable
    implements Parcelable, ParcelWrapper<Images> {
  private Images images$$0;

  public Images$$Parcelable(Images images$$2) {
    images$$0 = images$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(images$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Images images$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$0 = identityMap$$1.getKey(images$$1);
    // A known Images writes only its key. read then finds that key and returns the existing object
    // without consuming any strings.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(images$$1));
      // The order icon, main, homepage differs from the field order in Images, but it must match
      // the reads below.
      parcel$$1.writeString(images$$1.icon);
      parcel$$1.writeString(images$$1.main);
      parcel$$1.writeString(images$$1.homepage);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Images getParcel() {
    return images$$0;
  }

  public static final Creator<Images$$Parcelable> CREATOR = new Creator<Images$$Parcelable>() {
    @Override
    public Images$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Images$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public Images$$Parcelable[] newArray(int size) {
      return new Images$$Parcelable[size];
    }
  };

  public static Images read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$2.containsKey(identity$$1)) {
      if (identityMap$$2.isReserved(identity$$1)) {
        // A key that is reserved but not yet finished signals an instance loop, and reading stops
        // with ParcelerRuntimeException.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Images) identityMap$$2.get(identity$$1);
    }
    int key$$0 = identityMap$$2.reserve();
    Images images$$3 = new Images();
    identityMap$$2.put(key$$0, images$$3);
    // Each string comes back as null wherever null was written.
    images$$3.icon = parcel$$4.readString();
    images$$3.main = parcel$$4.readString();
    images$$3.homepage = parcel$$4.readString();
    // Replaces the reserved entry with the finished object under the key read from the parcel.
    identityMap$$2.put(identity$$1, images$$3);
    return images$$3;
  }
}
