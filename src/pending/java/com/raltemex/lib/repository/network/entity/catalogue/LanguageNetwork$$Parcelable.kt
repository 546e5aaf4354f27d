package com.raltemex.lib.repository.network.entity.catalogue

import android.os.Parcel
import android.os.Parcelable

import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.a_2
import org.parceler.b_2

/**
 * getParcel hands back the wrapped instance itself.
 */
open class `LanguageNetwork$$Parcelable`(private val parcel: LanguageNetwork) : Parcelable, ParcelWrapper<LanguageNetwork> {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(parcel, dest, flags, a_2())
    }

    override fun getParcel(): LanguageNetwork = parcel

    override fun describeContents(): Int {
       return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`LanguageNetwork$$Parcelable`> {
            override fun newArray(size: Int): Array<`LanguageNetwork$$Parcelable`?> = arrayOfNulls(size)
            override fun createFromParcel(source: Parcel): `LanguageNetwork$$Parcelable` {
                // write and read each start from a new a_2(), so both must walk values in the same
                // order.
                return `LanguageNetwork$$Parcelable`(read(source, a_2()))
            }
        }

        @JvmStatic
        fun write(parcel: LanguageNetwork, dest: Parcel, __parcelFlags: Int, identityMap: a_2) {
            // An instance already written is stored by its id only
            val __previousId = identityMap.b(parcel)
            // Any result other than -1 writes just that id and skips both fields.
            if (__previousId != -1) {
                dest.writeInt(__previousId)
                return
            }
            val __nextId = identityMap.a(parcel)
            dest.writeInt(__nextId)
            // Field order is name, then iso6393, and read below must take them in that order.
            dest.writeString(b_2.a(LanguageNetwork::class.java, parcel, "name") as String?)
            dest.writeString(b_2.a(LanguageNetwork::class.java, parcel, "iso6393") as String?)
        }

        @JvmStatic
        fun read(source: Parcel, identityMap: a_2): LanguageNetwork {
            val parcel: LanguageNetwork
            val __id = source.readInt()
            if (identityMap.a(__id)) {
                if (identityMap.b(__id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                parcel = identityMap.c(__id) as LanguageNetwork
            } else {
                // Reserve an id while the instance is being built to detect reference loops
                val __reservedId = identityMap.a(a_2.a)
                val name = source.readString()
                val iso_639_3 = source.readString()
                parcel = LanguageNetwork(
                        name = name,
                        iso6393 = iso_639_3
                )
                // The finished instance is registered under both __reservedId and __id before it
                // is returned.
                identityMap.a(__reservedId, parcel)
                identityMap.a(__id, parcel)
            }

            return parcel
        }
    }
}
