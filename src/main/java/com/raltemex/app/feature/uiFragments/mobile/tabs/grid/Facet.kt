/*
 * A named facet holding its values and the index of the selected one. It is written to and read
 * back from a Parcel by hand, so it can be carried in Intents and Bundles. Each nested FacetValue
 * parcels its own fields in the middle of the stream.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.grid

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class Facet(
    val name: String,
    val values: List<FacetValue>,
    val selectedIndex: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The fields go out in this order: name, value count, each value, then selectedIndex.
     * createFromParcel must read them back in the same order, or every later field shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(values.size)

        values.forEach { value ->
            value.writeToParcel(out, flags)
        }

        out.writeInt(selectedIndex)
    }

    companion object {

        @JvmField
        @Suppress("unused") // Used by Parcelable
        val CREATOR: Parcelable.Creator<Facet> = FacetCreator()
    }

    class FacetCreator : Parcelable.Creator<Facet> {

        override fun createFromParcel(parcel: Parcel): Facet {
            val name = parcel.readString()!!
            val numOfValues = parcel.readInt()

            val facetValueList = ArrayList<FacetValue>(numOfValues)

            // Each FacetValue read takes exactly its id and name, so the loop uses up numOfValues
            // entries before selectedIndex. A count of 0 skips the loop and gives an empty list.
            for (i in 0 until numOfValues) {
                facetValueList.add(FacetValue.CREATOR.createFromParcel(parcel))
            }

            val selectedIndex = parcel.readInt()

            return Facet(name, facetValueList, selectedIndex)
        }

        override fun newArray(size: Int): Array<Facet?> = arrayOfNulls(size)
    }
}
