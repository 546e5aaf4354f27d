/*
 * Describes one video as parsed from JSON, with most fields optional and given Kotlin defaults,
 * and flattens it to a Parcel so it can cross Android component boundaries. writeToParcel and
 * VideoNetworkCreator.createFromParcel form a pair that must visit the fields in exactly the same
 * order, because a Parcel carries no field names. Nested objects use their own writeToParcel and
 * CREATOR, so LanguageNetwork, SubtitlesNetwork, CreditsTiming and ThumbnailsNetwork must keep
 * matching layouts too.
 */
package com.raltemex.lib.pojo.catalogue

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Represents a video information.
 */
@JsonClass(generateAdapter = true)
data class VideoNetwork (
    @Json(name = "id") val id: String,
    @Json(name = "dar_frame") val displayAspectRatioFrame: Float = 0f,
    @Json(name = "dar_image") val displayAspectRatioImage: Float = 0f,
    @Json(name = "duration") val duration: Float = 0f,
    @Json(name = "height") val height: Int = 0,
    @Json(name = "language") val language: LanguageNetwork? = null,
    @Json(name = "link") val link: String? = null,
    @Json(name = "subtitles") val subtitles: List<SubtitlesNetwork>? = null,
    @Json(name = "usage") val usage: String? = null,
    @Json(name = "width") val width: Int = 0,
    @Json(name = "credits_timing") val creditsTiming: CreditsTiming? = null,
    @Json(name = "valid_from") var validFrom: Date? = null,
    @Json(name = "valid_to") var validTo: Date? = null,
    @Json(name = "thumbnails") var thumbnails: List<ThumbnailsNetwork>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeFloat(displayAspectRatioFrame)
        out.writeFloat(displayAspectRatioImage)
        out.writeFloat(duration)
        out.writeInt(height)
        // Each nullable object is preceded by an int flag, 0 for null and 1 for present, and the
        // creator reads this flag first to decide whether to read the object.
        language.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(link)
        subtitles.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // A list is written as the flag, then its size, then each element. For two
                // subtitles the stream holds 1, 2 and then both elements. An empty list writes 1,
                // 0 and comes back as an empty list, not null.
                out.writeInt(it.size)
                for (sn in it) {
                    sn.writeToParcel(out, flags)
                }
            }
        }
        out.writeString(usage)
        out.writeInt(width)
        creditsTiming.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        // Dates go through Java serialization, and Parcel records a null there by itself, so these
        // fields need no presence flag.
        out.writeSerializable(validFrom)
        out.writeSerializable(validTo)
        thumbnails.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it.size)
                for (tn in it) {
                    tn.writeToParcel(out, flags)
                }
            }
        }
    }

    /**
     * Returns null when no language is set; otherwise it returns the code taken from the language
     * object.
     */
    val languageCode: String?
        get() = this.language?.iso6393

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoNetwork> = VideoNetworkCreator()
    }

    class VideoNetworkCreator : Parcelable.Creator<VideoNetwork> {
        override fun createFromParcel(parcel: Parcel): VideoNetwork = VideoNetwork(
            id = parcel.readString(),
            displayAspectRatioFrame = parcel.readFloat(),
            displayAspectRatioImage = parcel.readFloat(),
            duration = parcel.readFloat(),
            height = parcel.readInt(),
            language = if (parcel.readInt() != 0) LanguageNetwork.CREATOR.createFromParcel(parcel) else null,
            link = parcel.readString(),
            subtitles = if (parcel.readInt() != 0) {
                // The size read here sets both the initial capacity and the number of elements
                // read, matching the count that writeToParcel wrote.
                val size = parcel.readInt()
                ArrayList<SubtitlesNetwork>(size).apply {
                    repeat(size) {
                        add(SubtitlesNetwork.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            },
            usage = parcel.readString(),
            width = parcel.readInt(),
            creditsTiming = if (parcel.readInt() != 0) CreditsTiming.CREATOR.createFromParcel(parcel) else null,
            validFrom = parcel.readSerializable() as Date?,
            validTo = parcel.readSerializable() as Date?,
            thumbnails = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<ThumbnailsNetwork>(size).apply {
                    repeat(size) {
                        add(ThumbnailsNetwork.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
        )

        override fun newArray(size: Int): Array<VideoNetwork?> =
            arrayOfNulls(size)
    }
}
