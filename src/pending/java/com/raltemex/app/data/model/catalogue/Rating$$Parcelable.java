/*
 * Carries a Rating through an Android Parcel, using an IdentityCollection so a repeated instance
 * is written once and later sent as its key. The images map is flattened to a count followed by
 * key/value string pairs, with -1 standing for null. The layout is: key, image, map, level, name,
 * slug. read must follow that exact order, or every later field shifts.
 */
package com.raltemex.app.data.model.catalogue;

public class Rating$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.raltemex.app.data.model.catalogue.Rating> {

  private com.raltemex.app.data.model.catalogue.Rating rating;
  public static final android.os.Parcelable.Creator<Rating$$Parcelable> CREATOR
      = new android.os.Parcelable.Creator<Rating$$Parcelable>() {

            @Override public Rating$$Parcelable createFromParcel(android.os.Parcel parcel) {
              return new Rating$$Parcelable(
                  read(parcel, new org.parceler.IdentityCollection()));
            }

            @Override public Rating$$Parcelable[] newArray(int size) {
              return new Rating$$Parcelable[size];
            }
          };

  public Rating$$Parcelable(com.raltemex.app.data.model.catalogue.Rating rating) {
    this.rating = rating;
  }

  @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(rating, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.raltemex.app.data.model.catalogue.Rating rating, android.os.Parcel parcel, int flags,
      org.parceler.IdentityCollection identity) {
    int key = identity.getKey(rating);
    // An instance already seen in this collection is sent as its key only.
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    // The new key goes before the fields so read can tell a first occurrence from a
    // back-reference.
    parcel.writeInt(identity.put(rating));
    parcel.writeString(rating.image);
    // -1 marks a null map; an empty map writes 0 and is read back as an empty HashMap, not null.
    if (rating.images == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(rating.images.size());
      // Each entry is written as key then value; e.g. {"a" -> "u"} writes 1, "a", "u".
      for (java.util.Map.Entry<java.lang.String, java.lang.String> entry : rating.images
          .entrySet()) {
        parcel.writeString(entry.getKey());
        parcel.writeString(entry.getValue());
      }
    }
    parcel.writeString(rating.level);
    parcel.writeString(rating.name);
    parcel.writeString(rating.slug);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.raltemex.app.data.model.catalogue.Rating getParcel() {
    return rating;
  }

  public static com.raltemex.app.data.model.catalogue.Rating read(android.os.Parcel parcel,
      org.parceler.IdentityCollection identity) {
    int id = parcel.readInt();
    if (identity.containsKey(id)) {
      // A reserved id points at a Rating still being built; read throws rather than return it.
      if (identity.isReserved(id)) {
        throw new org.parceler.ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.raltemex.app.data.model.catalogue.Rating) identity.get(id);
    }
    // reserve an id while the instance is being built so references back to it are detected
    int reservation = identity.reserve();
    com.raltemex.app.data.model.catalogue.Rating rating = new com.raltemex.app.data.model.catalogue.Rating();
    // Registering under the reservation marks this instance as in progress while its fields are
    // read.
    identity.put(reservation, rating);
    rating.image = parcel.readString();
    int size = parcel.readInt();
    java.util.Map<java.lang.String, java.lang.String> map;
    if (size < 0) {
      map = null;
    } else {
      // The capacity comes from MapsUtil.initialHashMapCapacity(size) rather than from the raw
      // count.
      map = new java.util.HashMap<java.lang.String, java.lang.String>(
          org.parceler.MapsUtil.initialHashMapCapacity(size));
      for (int i = 0; i < size; i++) {
        // Java evaluates arguments left to right, so the first readString is the key and the
        // second the value, matching the order write uses.
        map.put(parcel.readString(), parcel.readString());
      }
    }
    rating.images = map;
    rating.level = parcel.readString();
    rating.name = parcel.readString();
    rating.slug = parcel.readString();
    // Storing under the writer's id lets later back-references resolve to this instance.
    identity.put(id, rating);
    return rating;
  }
}
