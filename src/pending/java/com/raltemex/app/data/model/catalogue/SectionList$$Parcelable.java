/*
 * Carries a SectionList through an Android Parcel: key, count, the list of sections, then
 * remaining. Each section is written and read through Section$$Parcelable with the same
 * IdentityCollection, so a section that appears twice is sent once and restored as one shared
 * object. read mirrors write field by field, so any change to one side must be made on the other.
 */
package com.raltemex.app.data.model.catalogue;

public class SectionList$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.raltemex.app.data.model.catalogue.SectionList> {

  private com.raltemex.app.data.model.catalogue.SectionList sectionList;
  public static final android.os.Parcelable.Creator<SectionList$$Parcelable> CREATOR
      = new android.os.Parcelable.Creator<SectionList$$Parcelable>() {

            @Override public SectionList$$Parcelable createFromParcel(android.os.Parcel parcel) {
              return new SectionList$$Parcelable(
                  read(parcel, new org.parceler.IdentityCollection()));
            }

            @Override public SectionList$$Parcelable[] newArray(int size) {
              return new SectionList$$Parcelable[size];
            }
          };

  public SectionList$$Parcelable(com.raltemex.app.data.model.catalogue.SectionList sectionList) {
    this.sectionList = sectionList;
  }

  @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(sectionList, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.raltemex.app.data.model.catalogue.SectionList sectionList,
      android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identity) {
    int key = identity.getKey(sectionList);
    // A list already written with this collection is sent as its key only.
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(identity.put(sectionList));
    parcel.writeInt(sectionList.count);
    // -1 marks a null items list; an empty list writes 0 and comes back as an empty ArrayList.
    if (sectionList.items == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(sectionList.items.size());
      // E.g. three sections write 3, then each section's record in list order, with repeats
      // reduced to their keys.
      for (com.raltemex.app.data.model.catalogue.Section section : sectionList.items) {
        Section$$Parcelable.write(section, parcel, flags, identity);
      }
    }
    parcel.writeInt(sectionList.remaining);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.raltemex.app.data.model.catalogue.SectionList getParcel() {
    return sectionList;
  }

  public static com.raltemex.app.data.model.catalogue.SectionList read(android.os.Parcel parcel,
      org.parceler.IdentityCollection identity) {
    int id = parcel.readInt();
    if (identity.containsKey(id)) {
      // A reserved id refers to a SectionList still being built, and read throws rather than
      // return it.
      if (identity.isReserved(id)) {
        throw new org.parceler.ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.raltemex.app.data.model.catalogue.SectionList) identity.get(id);
    }
    // reserve an id while the instance is being built so references back to it are detected
    int reservation = identity.reserve();
    com.raltemex.app.data.model.catalogue.SectionList sectionList = new com.raltemex.app.data.model.catalogue.SectionList();
    // Registering under the reservation marks this list as in progress while its sections are
    // read.
    identity.put(reservation, sectionList);
    sectionList.count = parcel.readInt();
    int size = parcel.readInt();
    // Declared as ArrayList because the items field has that type, so the result can be assigned
    // without conversion.
    java.util.ArrayList<com.raltemex.app.data.model.catalogue.Section> list;
    if (size < 0) {
      list = null;
    } else {
      list = new java.util.ArrayList<com.raltemex.app.data.model.catalogue.Section>(size);
      int i = 0;
      for (; i < size; i++) {
        list.add(Section$$Parcelable.read(parcel, identity));
      }
    }
    sectionList.items = list;
    // remaining is read last because write puts it after the sections; reading it earlier would
    // take a section's bytes.
    sectionList.remaining = parcel.readInt();
    // Storing under the writer's id lets later back-references return this instance.
    identity.put(id, sectionList);
    return sectionList;
  }
}
