/*
 * A Parcelable name/value pair. writeToParcel and createFromParcel must keep the same field order,
 * name first and then value.
 */
package com.raltemex.lib.pojo.uifragments

import android.os.Parcel
import android.os.Parcelable

data class Param(val name: String, val value: String?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(value)
    }

    override fun describeContents() = 0

    class ParamCreator : Parcelable.Creator<Param> {
        /**
         * If the name read back is null, the !! assertion fails with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = Param(parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Param>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Param> = ParamCreator()
    }

}
