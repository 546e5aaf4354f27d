/*
 * Describes one image with its link, layout hints and optional colour strings, and can turn two of
 * those colour strings into Android colour ints. It is read from JSON through Moshi and passed
 * between Android components as a Parcelable, using a presence flag before each nullable
 * non-string field.
 */
package com.raltemex.lib.pojo.catalogue

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageNetwork(
    @param:Json(name = "id")
    val id: String? = null,
    @param:Json(name = "link")
    val link: String? = null,
    @param:Json(name = "type")
    val type: String? = null,
    @param:Json(name = "orientation")
    val orientation: String? = null,
    @param:Json(name = "language")
    val language: LanguageNetwork? = null,
    @param:Json(name = "background_color")
    val backgroundColor: String? = null,
    @param:Json(name = "background_text_color")
    val backgroundTextColor: String? = null,
    @param:Json(name = "button_text_color")
    val buttonTextColor: String? = null,
    @param:Json(name = "highlight_color")
    val highlightColor: String? = null,
    @param:Json(name = "aspect_ratio")
    val aspectRatio: Float? = null
) : Parcelable {

    /**
     * Prefixes "#" and parses with Color.parseColor, so "FF0000" gives opaque red; an unparseable
     * string makes parseColor throw IllegalArgumentException instead of returning null.
     */
    fun getBackgroundColorValue(): Int? {
        val bgColor = backgroundColor ?: return null
        return Color.parseColor("#" + bgColor)
    }

    fun getBackgroundTextColorValue(): Int? {
        val bgTextColor = backgroundTextColor ?: return null
        return Color.parseColor("#$bgTextColor")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable fields that are not strings are preceded by an int flag, 0 for null and 1 for
     * present, and only a present value is written after its flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(link)
        parcel.writeString(type)
        parcel.writeString(orientation)
        if (language == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            language.writeToParcel(parcel, flags)
        }
        parcel.writeString(backgroundColor)
        parcel.writeString(backgroundTextColor)
        parcel.writeString(buttonTextColor)
        parcel.writeString(highlightColor)
        if (aspectRatio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(aspectRatio)
        }
    }

    companion object CREATOR : Parcelable.Creator<ImageNetwork> {
        /**
         * The arguments are read in writeToParcel's order, and each flag read decides whether the
         * nested language or the float is read next.
         */
        override fun createFromParcel(parcel: Parcel): ImageNetwork {
            return ImageNetwork(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else LanguageNetwork.CREATOR.createFromParcel(parcel),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat())
        }

        override fun newArray(size: Int): Array<ImageNetwork?> {
            return arrayOfNulls(size)
        }
    }
}
