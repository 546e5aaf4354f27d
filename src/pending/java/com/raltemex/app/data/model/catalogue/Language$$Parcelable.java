/*
 * Carries a Language through an Android Parcel and uses Parceler's IdentityCollection so each
 * instance is written once and later referred to by its key. CREATOR rebuilds a wrapper by calling
 * read with a fresh collection, and writeToParcel calls write the same way. Other wrappers can
 * call the static write and read directly to share one collection across nested objects. read must
 * consume values in exactly the order write emits them: key, name, then iso6393.
 */
package com.raltemex.app.data.model.catalogue;

public class Language$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.raltemex.app.data.model.catalogue.Language> {

  /**
   * The wrapped instance; getParcel hands it back unchanged.
   */
  private com.raltemex.app.data.model.catalogue.Language language;
  public static final android.os.Parcelable.Creator<Language$$Parcelable> CREATOR
      = new android.os.Parcelable.Creator<Language$$Parcelable>() {

            @Override public Language$$Parcelable createFromParcel(android.os.Parcel parcel) {
              return new Language$$Parcelable(
                  read(parcel, new org.parceler.IdentityCollection()));
            }

            @Override public Language$$Parcelable[] newArray(int size) {
              return new Language$$Parcelable[size];
            }
          };

  public Language$$Parcelable(com.raltemex.app.data.model.catalogue.Language language) {
    this.language = language;
  }

  @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(language, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.raltemex.app.data.model.catalogue.Language language, android.os.Parcel parcel, int flags,
      org.parceler.IdentityCollection identity) {
    // A key other than -1 means this instance was already written with the same collection, so
    // only its key goes out and the fields are not repeated.
    int key = identity.getKey(language);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    // put registers the instance and returns its key, which is written ahead of the fields so read
    // can tell a first occurrence from a back-reference.
    parcel.writeInt(identity.put(language));
    parcel.writeString(language.name);
    parcel.writeString(language.iso6393);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.raltemex.app.data.model.catalogue.Language getParcel() {
    return language;
  }

  public static com.raltemex.app.data.model.catalogue.Language read(android.os.Parcel parcel,
      org.parceler.IdentityCollection identity) {
    int id = parcel.readInt();
    // An id already in the collection is a back-reference to an instance read earlier from this
    // parcel; a reserved id means that instance is still being built, and read rejects that as a
    // loop.
    if (identity.containsKey(id)) {
      if (identity.isReserved(id)) {
        throw new org.parceler.ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.raltemex.app.data.model.catalogue.Language) identity.get(id);
    }
    // reserve an id while the instance is being built so references back to it are detected
    int reservation = identity.reserve();
    com.raltemex.app.data.model.catalogue.Language language = new com.raltemex.app.data.model.catalogue.Language();
    // Storing the instance under the reservation before reading its fields marks it as in progress
    // while those reads run.
    identity.put(reservation, language);
    language.name = parcel.readString();
    language.iso6393 = parcel.readString();
    // Registering under the writer's id lets later back-references carrying that id resolve to
    // this same object.
    identity.put(id, language);
    return language;
  }
}
