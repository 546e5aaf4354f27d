/*
 * Carries a dialog's settings across a Parcel: a tag, a title, a message and three buttons (each
 * as text or as a string resource), two cancel flags, string extras and an optional layout
 * resource. A Parcel holds no field names, so writeToParcel and CREATOR.createFromParcel must
 * visit the fields in exactly the same order. Any new field has to be added at the same position
 * in both. Each nullable Int and the extras map is preceded by a 1 or 0 presence flag, so null
 * values come back as null.
 */
package com.raltemex.app.feature.widget

import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.LayoutRes
import android.support.annotation.StringRes

/**
 * Parcelable arguments for a singleton dialog.
 */
class Arguments(
    internal val tag: String = "singleton_dialog",
    internal val title: String? = null,
    @StringRes
    internal val titleRes: Int? = null,
    internal val message: String? = null,
    @StringRes
    internal val messageRes: Int? = null,
    internal val positiveButton: String? = null,
    @StringRes
    internal val positiveButtonRes: Int? = null,
    internal val negativeButton: String? = null,
    @StringRes
    internal val negativeButtonRes: Int? = null,
    internal val neutralButton: String? = null,
    @StringRes
    internal val neutralButtonRes: Int? = null,
    internal val cancelable: Boolean = true,
    internal val cancelableOnTouchOutside: Boolean = true,
    internal val extras: Map<String, String>? = null,
    @LayoutRes
    internal val layoutRes: Int? = null
) : Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(tag)
            writeString(title)
            // A Parcel int has no null form, so a flag comes first and the reader uses it to
            // decide whether a second int follows; for example titleRes = null writes only 0,
            // while titleRes = 42 writes 1 and then 42.
            if (titleRes != null) {
                writeInt(1)
                writeInt(titleRes)
            } else {
                writeInt(0)
            }
            writeString(message)
            if (messageRes != null) {
                writeInt(1)
                writeInt(messageRes)
            } else {
                writeInt(0)
            }
            writeString(positiveButton)
            if (positiveButtonRes != null) {
                writeInt(1)
                writeInt(positiveButtonRes)
            } else {
                writeInt(0)
            }
            writeString(negativeButton)
            if (negativeButtonRes != null) {
                writeInt(1)
                writeInt(negativeButtonRes)
            } else {
                writeInt(0)
            }
            writeString(neutralButton)
            if (neutralButtonRes != null) {
                writeInt(1)
                writeInt(neutralButtonRes)
            } else {
                writeInt(0)
            }
            // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
            // non-zero value as true.
            writeInt(if (cancelable) 1 else 0)
            writeInt(if (cancelableOnTouchOutside) 1 else 0)
            // The layout is a flag, then the entry count, then key and value pairs. An empty map
            // writes 1 and 0 and no pairs, so it reads back as an empty map, not as null.
            if (extras != null) {
                writeInt(1)
                writeInt(extras.size)
                extras.entries.forEach { entry ->
                    writeString(entry.key)
                    writeString(entry.value)
                }
            } else {
                writeInt(0)
            }
            if (layoutRes != null) {
                writeInt(1)
                writeInt(layoutRes)
            } else {
                writeInt(0)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Arguments> = object : Parcelable.Creator<Arguments> {
            override fun newArray(size: Int): Array<Arguments?> = arrayOfNulls(size)
            // Reads in the writer's order, and each `if (readInt() != 0) readInt()` consumes the
            // presence flag and takes the value only when the flag is set.
            override fun createFromParcel(`in`: Parcel): Arguments {
                return `in`.run {
                    Arguments(
                        tag = readString(),
                        title = readString(),
                        titleRes = if (readInt() != 0) readInt() else null,
                        message = readString(),
                        messageRes = if (readInt() != 0) readInt() else null,
                        positiveButton = readString(),
                        positiveButtonRes = if (readInt() != 0) readInt() else null,
                        negativeButton = readString(),
                        negativeButtonRes = if (readInt() != 0) readInt() else null,
                        neutralButton = readString(),
                        neutralButtonRes = if (readInt() != 0) readInt() else null,
                        cancelable = readInt() != 0,
                        cancelableOnTouchOutside = readInt() != 0,
                        extras = if (readInt() != 0) {
                            // Rebuilds the map by reading the count and then that many key and
                            // value string pairs.
                            mutableMapOf<String, String>().let { map ->
                                repeat(readInt(), {
                                    map.put(readString(), readString())
                                })
                                map
                            }
                        } else null,
                        layoutRes = if (readInt() != 0) readInt() else null
                    )
                }
            }
        }
    }
}
