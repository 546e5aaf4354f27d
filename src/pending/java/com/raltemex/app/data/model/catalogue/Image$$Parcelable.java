/*
 * Wraps an Image as an Android Parcelable. write sends an identity key, then orientation,
 * backgroundColor and link, then the LanguageNetwork through LanguageNetwork$$Parcelable, then id
 * and type; read consumes them in that same order. The IdentityCollection is also passed into the
 * language step, so a LanguageNetwork shared by several Images in one pass is written once and
 * restored as one shared instance.
 */
package com.raltemex.app.data.model.catalogue;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltemex.lib.repository.network.entity.catalogue.LanguageNetwork$$Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class Image$$Parcelable
    implements Parcelable, ParcelWrapper<Image> {
  private Image image$$0;

  public Image$$Parcelable(Image image$$2) {
    image$$0 = image$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(image$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Image image$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$0 = identityMap$$1.getKey(image$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(image$$1));
      parcel$$1.writeString(image$$1.orientation);
      parcel$$1.writeString(image$$1.backgroundColor);
      parcel$$1.writeString(image$$1.link);
      // The language record is written inline between link and id. read must call
      // LanguageNetwork$$Parcelable.read at the same point, or id and type would be taken from the
      // language bytes.
      LanguageNetwork$$Parcelable.write(image$$1.language, parcel$$1, flags, identityMap$$1);
      parcel$$1.writeString(image$$1.id);
      parcel$$1.writeString(image$$1.type);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Image getParcel() {
    return image$$0;
  }

  public static final Creator<Image$$Parcelable> CREATOR = new Creator<Image$$Parcelable>() {
    @Override
    public Image$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Image$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public Image$$Parcelable[] newArray(int size) {
      return new Image$$Parcelable[size];
    }
  };

  public static Image read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$2.containsKey(identity$$1)) {
      // A still-reserved key signals a loop back to an Image that is being read, and the read ends
      // with ParcelerRuntimeException.
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Image) identityMap$$2.get(identity$$1);
    }
    int key$$0 = identityMap$$2.reserve();
    Image image$$3 = new Image();
    // The empty Image is registered under a reserved key before the nested language read. It is
    // stored under the parcel's key once all six values are set.
    identityMap$$2.put(key$$0, image$$3);
    image$$3.orientation = parcel$$4.readString();
    image$$3.backgroundColor = parcel$$4.readString();
    image$$3.link = parcel$$4.readString();
    image$$3.language = LanguageNetwork$$Parcelable.read(parcel$$4, identityMap$$2);
    image$$3.id = parcel$$4.readString();
    image$$3.type = parcel$$4.readString();
    identityMap$$2.put(identity$$1, image$$3);
    return image$$3;
  }
}
