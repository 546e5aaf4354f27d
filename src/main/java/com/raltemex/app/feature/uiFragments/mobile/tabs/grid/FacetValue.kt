/*
 * One facet option with an id and a display name, parcelled as two strings: id first, then name.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.grid

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class FacetValue(
    val id: String,
    val name: String
) : Parcelable {

    /**
     * ArrayAdapter shows each item's toString text, so a FacetView row shows only the name, never
     * the id.
     */
    override fun toString(): String = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    companion object {

        @JvmField
        @Suppress("unused") // Used by Parcelable
        val CREATOR: Parcelable.Creator<FacetValue> = FacetValueCreator()
    }

    class FacetValueCreator : Parcelable.Creator<FacetValue> {

        /**
         * Reads id and then name, the same order writeToParcel uses. The !! throws if either
         * string was written as null.
         */
        override fun createFromParcel(parcel: Parcel): FacetValue {
            return FacetValue(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FacetValue?> = arrayOfNulls(size)
    }
}
