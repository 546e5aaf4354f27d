/*
 * Wraps an Icons as an Android Parcelable. It writes an identity key and then five strings, and
 * reads them back in the same order: solidBlack, android, solidWhite, strokeWhite, strokeBlack.
 * Both directions share an IdentityCollection, so an Icons met again in one pass is written as its
 * key alone and read back as the same instance.
 */
package com.raltemex.app.data.model.catalogue;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class Icons$$Parcelable
    implements Parcelable, ParcelWrapper<Icons> {
  private Icons icons$$0;

  public Icons$$Parcelable(Icons icons$$2) {
    icons$$0 = icons$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(icons$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Icons icons$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    // -1 means this Icons is new to the current pass, so its key and fields follow. Any other
    // value is written alone as a back-reference.
    int identity$$0 = identityMap$$1.getKey(icons$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(icons$$1));
      // Parcel.writeString accepts null and readString returns it as null, so absent icon fields
      // survive the round trip.
      parcel$$1.writeString(icons$$1.solidBlack);
      parcel$$1.writeString(icons$$1.android);
      parcel$$1.writeString(icons$$1.solidWhite);
      parcel$$1.writeString(icons$$1.strokeWhite);
      parcel$$1.writeString(icons$$1.strokeBlack);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Icons getParcel() {
    return icons$$0;
  }

  public static final Creator<Icons$$Parcelable> CREATOR = new Creator<Icons$$Parcelable>() {
    @Override
    public Icons$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Icons$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public Icons$$Parcelable[] newArray(int size) {
      return new Icons$$Parcelable[size];
    }
  };

  public static Icons read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$2.containsKey(identity$$1)) {
      // A reserved key means the referenced Icons is still being read. The loop is reported with
      // ParcelerRuntimeException rather than by returning a half-built object.
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Icons) identityMap$$2.get(identity$$1);
    }
    int key$$0 = identityMap$$2.reserve();
    Icons icons$$3 = new Icons();
    identityMap$$2.put(key$$0, icons$$3);
    // These reads must follow write's order exactly. Swapping two of them would, for example, put
    // the android value into solidBlack.
    icons$$3.solidBlack = parcel$$4.readString();
    icons$$3.android = parcel$$4.readString();
    icons$$3.solidWhite = parcel$$4.readString();
    icons$$3.strokeWhite = parcel$$4.readString();
    icons$$3.strokeBlack = parcel$$4.readString();
    identityMap$$2.put(identity$$1, icons$$3);
    return icons$$3;
  }
}
