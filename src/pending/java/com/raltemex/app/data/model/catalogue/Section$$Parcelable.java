/*
 * Carries a Section through an Android Parcel as its key followed by name, id and slug, with an
 * IdentityCollection that replaces a repeated instance by its key. CREATOR and writeToParcel each
 * start a fresh collection. SectionList$$Parcelable calls the static write and read with its own
 * collection so that sections shared within one list are kept as one object.
 */
package com.raltemex.app.data.model.catalogue;

public class Section$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.raltemex.app.data.model.catalogue.Section> {

  private com.raltemex.app.data.model.catalogue.Section section;
  public static final android.os.Parcelable.Creator<Section$$Parcelable> CREATOR
      = new android.os.Parcelable.Creator<Section$$Parcelable>() {

            @Override public Section$$Parcelable createFromParcel(android.os.Parcel parcel) {
              return new Section$$Parcelable(
                  read(parcel, new org.parceler.IdentityCollection()));
            }

            @Override public Section$$Parcelable[] newArray(int size) {
              return new Section$$Parcelable[size];
            }
          };

  public Section$$Parcelable(com.raltemex.app.data.model.catalogue.Section section) {
    this.section = section;
  }

  @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(section, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.raltemex.app.data.model.catalogue.Section section, android.os.Parcel parcel, int flags,
      org.parceler.IdentityCollection identity) {
    int key = identity.getKey(section);
    // An instance already seen is written as its key alone.
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(identity.put(section));
    parcel.writeString(section.name);
    parcel.writeString(section.id);
    // The raw slug field is written, not getSlug, so a null slug stays null after the round trip
    // and the id fallback still applies afterwards.
    parcel.writeString(section.slug);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.raltemex.app.data.model.catalogue.Section getParcel() {
    return section;
  }

  public static com.raltemex.app.data.model.catalogue.Section read(android.os.Parcel parcel,
      org.parceler.IdentityCollection identity) {
    int id = parcel.readInt();
    if (identity.containsKey(id)) {
      // A reserved id means the Section is still being built, which read treats as a loop and
      // rejects.
      if (identity.isReserved(id)) {
        throw new org.parceler.ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.raltemex.app.data.model.catalogue.Section) identity.get(id);
    }
    // reserve an id while the instance is being built so references back to it are detected
    int reservation = identity.reserve();
    com.raltemex.app.data.model.catalogue.Section section = new com.raltemex.app.data.model.catalogue.Section();
    // Registered under the reservation before its fields are read, which marks it as in progress.
    identity.put(reservation, section);
    section.name = parcel.readString();
    section.id = parcel.readString();
    section.slug = parcel.readString();
    // Storing under the writer's id lets later back-references in the same parcel return this
    // instance.
    identity.put(id, section);
    return section;
  }
}
