/*
 * Carries a tab's settings as a Parcelable: fromTab copies a Tab into it, writeToParcel flattens
 * it, and ParcelCreator rebuilds it. Both sides must handle fields in the same order, with each
 * nullable non-string value preceded by an int flag, 0 for null and 1 for present, so changing a
 * field means editing both together.
 */
package com.raltemex.app.feature.uiFragments.mobile

import android.os.Parcel
import android.os.Parcelable
import com.raltemex.lib.pojo.uifragments.Param
import com.raltemex.lib.pojo.uifragments.Tab

data class TabExtras(
    val slug: String,
    val type: String?,
    val link: String? = null,
    val params: List<Param>? = null,
    val includesBillboard: Boolean? = false,
    val pageSize: Int? = null,
    val title: String? = null,
    val filters: List<String>? = null,
    val grid: TabExtras? = null,
    val screenName: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeString(slug)
        writeString(type)
        writeString(link)
        // A null list writes only the 0 flag; otherwise the flag, the count and then each Param
        // follow, so the reader knows how many to read.
        if (params == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(params.size)
            params.forEach {
                writeParcelable(it, flags)
            }
        }

        // For example, true writes 1 then 1, false writes 1 then 0, and null writes a single 0.
        if (includesBillboard == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (includesBillboard) 1 else 0)
        }

        if (pageSize == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(pageSize)
        }

        writeString(title)
        // writeStringList stores null as a length of -1, which createStringArrayList turns back
        // into null, so no flag is needed here.
        writeStringList(filters)

        if (grid == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested tab writes its fields inline into the same parcel, using this same
            // layout.
            grid.writeToParcel(out, flags)
        }

        writeString(screenName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabExtras> = ParcelCreator()

        /**
         * screenName maps "movies" and "tv_series" to themselves and passes every other slug
         * through, so it always equals slug.
         */
        fun fromTab(tab: Tab): TabExtras = with(tab) {
            return TabExtras(
                slug = slug,
                type = type,
                link = link,
                params = params,
                filters = filters,
                pageSize = pageSize,
                title = title,
                includesBillboard = includesBillboard,
                grid = with(grid) {
                    // The grid copy keeps only the basic fields, so its includesBillboard falls
                    // back to false and its own grid and screenName to null.
                    if (this != null) {
                        TabExtras(
                            slug = slug,
                            type = type,
                            link = link,
                            params = params,
                            filters = filters,
                            pageSize = pageSize,
                            title = title,
                        )
                    } else {
                        null
                    }
                },
                screenName = when (slug) {
                    "movies" -> "movies"
                    "tv_series" -> "tv_series"
                    else -> slug
                },
            )
        }
    }

    /**
     * True only for a home tab whose grid has type "grid"; a home tab with a null grid gives
     * false.
     */
    val isHomeGrid: Boolean
        get() = type == "home" && grid?.type == "grid"

}


internal class ParcelCreator : Parcelable.Creator<TabExtras> {
    override fun createFromParcel(parcel: Parcel): TabExtras = with(parcel) {
        // slug can use !! because writeToParcel always writes it from a non-null String.
        TabExtras(
            slug = readString()!!,
            type = readString(),
            link = readString(),
            params = if (readInt() == 0) {
                null
            } else {
                val paramsSize: Int = readInt()
                val resultParams: ArrayList<Param> = ArrayList(paramsSize)
                repeat(paramsSize) {
                    resultParams.add(readParcelable(TabExtras::class.java.classLoader))
                }

                resultParams
            },

            includesBillboard = if (readInt() == 0) {
                null
            } else {
                readInt() != 0
            },

            pageSize = if (readInt() == 0) {
                null
            } else {
                readInt()
            },

            title = readString(),
            filters = createStringArrayList(),
            grid = if (readInt() == 0) {
                null
            } else {
                // Recurses through CREATOR to read the nested tab from the current position in the
                // parcel.
                TabExtras.CREATOR.createFromParcel(this)
            },

            screenName = readString(),
        )
    }

    override fun newArray(size: Int): Array<TabExtras?> {
        return arrayOfNulls(size)
    }
}
