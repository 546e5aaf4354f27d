/*
 * Converts a Video to and from an Android Parcel, writing its thirteen fields in one fixed order
 * and reading them back in that same order. The subtitle tracks and the language object go through
 * their own wrappers with the same IdentityCollection. An object reached twice in one write, such
 * as one Subtitles appearing twice in the list, is therefore serialized once and read back as a
 * single shared instance. The list and the map are written with a leading count, where -1 stands
 * for null.
 */
package com.raltemex.app.data.model.catalogue;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltemex.lib.repository.network.entity.catalogue.LanguageNetwork$$Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

public class Video$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<Video> {

    public static final Parcelable.Creator<Video$$Parcelable> CREATOR = new Parcelable.Creator<Video$$Parcelable>() {
        public Video$$Parcelable createFromParcel(Parcel parcel) {
            return new Video$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        public Video$$Parcelable[] newArray(int size) {
            return new Video$$Parcelable[size];
        }
    };
    private Video video$$0;

    public Video$$Parcelable(Video video) {
        video$$0 = video;
    }

    /**
     * Uses the same identity handling as Subtitles$$Parcelable.read: a seen identity returns the
     * earlier Video, a reserved one throws, and a new one is built field by field.
     */
    public static Video read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Video)identityMap.get(identity);
            }
        } else {
            int reservedIdentity = identityMap.reserve();
            Video video = new Video();
            identityMap.put(reservedIdentity, video);
            ArrayList<Subtitles> subtitleList;
            HashMap<String, Float> creditsTimingMap;
            // A count of -1 restores null and 0 an empty list; for example, a count of 2 is
            // followed by two Subtitles records, and either may be only an identity for a track
            // already read.
            int subtitlesCount = parcel.readInt();
            if(subtitlesCount < 0) {
                subtitleList = null;
            } else {
                subtitleList = new ArrayList<Subtitles>(subtitlesCount);
                for(int i = 0; i < subtitlesCount; ++i) {
                    subtitleList.add(Subtitles$$Parcelable.read(parcel, identityMap));
                }
            }
            video.subtitles = subtitleList;
            video.displayAspectRatioFrame = parcel.readFloat();
            video.usage = parcel.readString();
            video.link = parcel.readString();
            video.displayAspectRatioImage = parcel.readFloat();
            video.language = LanguageNetwork$$Parcelable.read(parcel, identityMap);
            video.validFrom = parcel.readString();
            int creditsCount = parcel.readInt();
            if(creditsCount < 0) {
                creditsTimingMap = null;
            } else {
                // The map's initial capacity comes from MapsUtil, based on the entry count.
                creditsTimingMap = new HashMap<String, Float>(org.parceler.MapsUtil.initialHashMapCapacity(creditsCount));
                for(int i = 0; i < creditsCount; ++i) {
                    // Java evaluates arguments left to right, so each entry reads the key string
                    // first, then the int marker, and the float only when the marker is not
                    // negative; for example {"a": 1.5} arrives as count 1, "a", 1, 1.5, and a null
                    // value as "a", -1.
                    creditsTimingMap.put(parcel.readString(), parcel.readInt() < 0?null:Float.valueOf(parcel.readFloat()));
                }
            }
            video.creditsTiming = creditsTimingMap;
            video.duration = parcel.readFloat();
            video.width = parcel.readInt();
            video.id = parcel.readString();
            video.height = parcel.readInt();
            video.validTo = parcel.readString();
            // The Video is stored under the parcel identity only after every field has been read.
            identityMap.put(identity, video);
            return video;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write uses a fresh IdentityCollection.
        write(video$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(Video video, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(video);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(video));
            // Null is written as -1 so that read restores null rather than an empty list.
            if(video.subtitles == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(video.subtitles.size());
                Iterator i = video.subtitles.iterator();
                while(i.hasNext()) {
                    Subtitles$$Parcelable.write((Subtitles)i.next(), parcel, flags, identityMap);
                }
            }
            parcel.writeFloat(video.displayAspectRatioFrame);
            parcel.writeString(video.usage);
            parcel.writeString(video.link);
            parcel.writeFloat(video.displayAspectRatioImage);
            // The language record sits between validFrom and the credits map, which is exactly
            // where read expects it.
            LanguageNetwork$$Parcelable.write(video.language, parcel, flags, identityMap);
            parcel.writeString(video.validFrom);
            if(video.creditsTiming == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(video.creditsTiming.size());
                Iterator i = video.creditsTiming.entrySet().iterator();
                while(i.hasNext()) {
                    Map.Entry key = (Map.Entry)i.next();
                    parcel.writeString((String)key.getKey());
                    // Each value gets a marker first: -1 for null, or 1 followed by the float;
                    // read only checks whether the marker is negative.
                    if(key.getValue() == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeFloat(((Float)key.getValue()).floatValue());
                    }
                }
            }
            // These last five writes mirror read's last five reads; changing the order on either
            // side desynchronizes every later value.
            parcel.writeFloat(video.duration);
            parcel.writeInt(video.width);
            parcel.writeString(video.id);
            parcel.writeInt(video.height);
            parcel.writeString(video.validTo);
        }
    }

    public Video getParcel() {
        return video$$0;
    }
}
