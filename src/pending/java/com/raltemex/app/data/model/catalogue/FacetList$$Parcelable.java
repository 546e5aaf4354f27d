/*
 * Wraps a FacetList as an Android Parcelable and writes or rebuilds its five lists in a fixed
 * order: subtitle languages, audio languages, types, categories, sections. Each element is handed
 * to the matching $$Parcelable class along with one shared IdentityCollection. write and read must
 * visit the lists in the same order, because the parcel holds only positions, not names. The
 * shared collection lets an object met twice be written once and returned as the same instance on
 * read. writeToParcel and CREATOR each start a fresh collection per top-level FacetList.
 */
package com.raltemex.app.data.model.catalogue;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltemex.app.data.model.RealmString;
import com.raltemex.app.data.model.RealmString$$Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class FacetList$$Parcelable
    implements Parcelable, ParcelWrapper<FacetList> {
  /**
   * The wrapped FacetList. getParcel hands it back, for example after createFromParcel has rebuilt
   * it.
   */
  private FacetList facetList$$0;

  public FacetList$$Parcelable(FacetList facetList$$2) {
    facetList$$0 = facetList$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection per call limits identity sharing to this FacetList and everything
    // reachable from it.
    write(facetList$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(FacetList facetList$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    // getKey returns -1 when this FacetList has not yet been written in this pass. Otherwise only
    // its key is written, and read later returns the instance already rebuilt under that key.
    int identity$$0 = identityMap$$1.getKey(facetList$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the FacetList and returns its new key. That key is written ahead of the list
      // data so read can map it back.
      parcel$$1.writeInt(identityMap$$1.put(facetList$$1));
      // A null list is written as length -1 and an empty list as length 0, so read can restore
      // null and empty separately. A list of two languages writes 2 followed by two Language
      // records.
      if (facetList$$1.subtitlesLanguages == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(facetList$$1.subtitlesLanguages.size());
        for (Language language : facetList$$1.subtitlesLanguages) {
          // Elements go through the same identityMap. A Language present in both the subtitle and
          // audio lists is therefore written in full once and by key the second time.
          Language$$Parcelable.write(language, parcel$$1, flags, identityMap$$1);
        }
      }
      if (facetList$$1.audioLanguages == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(facetList$$1.audioLanguages.size());
        for (Language language : facetList$$1.audioLanguages) {
          Language$$Parcelable.write(language, parcel$$1, flags, identityMap$$1);
        }
      }
      if (facetList$$1.types == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(facetList$$1.types.size());
        for (RealmString realmString : facetList$$1.types) {
          RealmString$$Parcelable.write(realmString, parcel$$1, flags, identityMap$$1);
        }
      }
      if (facetList$$1.categories == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(facetList$$1.categories.size());
        for (Category category : facetList$$1.categories) {
          Category$$Parcelable.write(category, parcel$$1, flags, identityMap$$1);
        }
      }
      if (facetList$$1.sections == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(facetList$$1.sections.size());
        for (Section section : facetList$$1.sections) {
          Section$$Parcelable.write(section, parcel$$1, flags, identityMap$$1);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel holds only ints and nested records, with no file descriptors.
    return 0;
  }

  @Override
  public FacetList getParcel() {
    return facetList$$0;
  }

  public static final Creator<FacetList$$Parcelable> CREATOR = new Creator<FacetList$$Parcelable>() {
    @Override
    public FacetList$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each createFromParcel starts a fresh IdentityCollection, matching the fresh one
      // writeToParcel uses.
      return new FacetList$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public FacetList$$Parcelable[] newArray(int size) {
      return new FacetList$$Parcelable[size];
    }
  };

  public static FacetList read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$4.readInt();
    // A key seen before yields the existing instance. If that key is still only reserved, the
    // record points back to a FacetList whose reading has not finished, and the read throws
    // ParcelerRuntimeException instead of returning a half-built object.
    if (identityMap$$2.containsKey(identity$$1)) {
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FacetList) identityMap$$2.get(identity$$1);
    }
    // The empty FacetList is registered under a reserved key before any nested record is read. It
    // is stored under the key read from the parcel only after all five lists are filled.
    int key$$0 = identityMap$$2.reserve();
    FacetList facetList$$5 = new FacetList();
    identityMap$$2.put(key$$0, facetList$$5);
    ArrayList<Language> arrayList$$0;
    int length$$0 = parcel$$4.readInt();
    // A negative length, the -1 that write uses for null, restores null rather than an empty list.
    if (length$$0 < 0) {
      arrayList$$0 = null;
    } else {
      // Capacity is preset to the length read, so a length of 0 gives an empty list.
      arrayList$$0 = new ArrayList<Language>(length$$0);
      for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
        arrayList$$0.add(Language$$Parcelable.read(parcel$$4, identityMap$$2));
      }
    }
    facetList$$5.subtitlesLanguages = arrayList$$0;
    ArrayList<Language> arrayList$$1;
    // length$$0 is reused for every list. The reads follow write's order: subtitles, audio, types,
    // categories, sections.
    length$$0 = parcel$$4.readInt();
    if (length$$0 < 0) {
      arrayList$$1 = null;
    } else {
      arrayList$$1 = new ArrayList<Language>(length$$0);
      for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
        arrayList$$1.add(Language$$Parcelable.read(parcel$$4, identityMap$$2));
      }
    }
    facetList$$5.audioLanguages = arrayList$$1;
    ArrayList<RealmString> arrayList$$2;
    length$$0 = parcel$$4.readInt();
    if (length$$0 < 0) {
      arrayList$$2 = null;
    } else {
      arrayList$$2 = new ArrayList<RealmString>(length$$0);
      for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
        arrayList$$2.add(RealmString$$Parcelable.read(parcel$$4, identityMap$$2));
      }
    }
    facetList$$5.types = arrayList$$2;
    ArrayList<Category> arrayList$$3;
    length$$0 = parcel$$4.readInt();
    if (length$$0 < 0) {
      arrayList$$3 = null;
    } else {
      arrayList$$3 = new ArrayList<Category>(length$$0);
      for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
        arrayList$$3.add(Category$$Parcelable.read(parcel$$4, identityMap$$2));
      }
    }
    facetList$$5.categories = arrayList$$3;
    ArrayList<Section> arrayList$$4;
    length$$0 = parcel$$4.readInt();
    if (length$$0 < 0) {
      arrayList$$4 = null;
    } else {
      arrayList$$4 = new ArrayList<Section>(length$$0);
      for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
        arrayList$$4.add(Section$$Parcelable.read(parcel$$4, identityMap$$2));
      }
    }
    facetList$$5.sections = arrayList$$4;
    // Storing under the key read from the parcel means later back-references to that key return
    // this finished FacetList.
    identityMap$$2.put(identity$$1, facetList$$5);
    return facetList$$5;
  }
}
