/*
 * Lets a LanguageNetwork travel in a Parcel by writing and reading its name and iso6393 strings.
 * Each instance gets an id from an IdentityCollection. The first time an instance is seen, its id
 * is followed by its fields. Any later occurrence writes only the id, so shared references come
 * back as the same object. While read builds an instance it holds a reserved id and throws if it
 * meets that reservation again.
 */
package com.raltemex.lib.repository.network.entity.catalogue

import android.os.Parcel
import android.os.Parcelable

import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil

open class `LanguageNetwork$$Parcelable`(private val parcel: LanguageNetwork) : Parcelable, ParcelWrapper<LanguageNetwork> {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(parcel, dest, flags, IdentityCollection())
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
                // write and read each start from a new IdentityCollection(), so both must walk values in the same
                // order.
                return `LanguageNetwork$$Parcelable`(read(source, IdentityCollection()))
            }
        }

        @JvmStatic
        fun write(parcel: LanguageNetwork, dest: Parcel, __parcelFlags: Int, identityMap: IdentityCollection) {
            // An instance already written is stored by its id only
            val __previousId = identityMap.getKey(parcel)
            if (__previousId != -1) {
                dest.writeInt(__previousId)
                return
            }
            // put assigns the next id. Writing that id ahead of the fields lets read tell a new
            // instance apart from a back-reference.
            val __nextId = identityMap.put(parcel)
            dest.writeInt(__nextId)
            // The fields are read reflectively by name through InjectionUtil, in the order read
            // expects: name first, then iso6393.
            dest.writeString(InjectionUtil.getField(String::class.java, LanguageNetwork::class.java, parcel, "name"))
            dest.writeString(InjectionUtil.getField(String::class.java, LanguageNetwork::class.java, parcel, "iso6393"))
        }

        @JvmStatic
        fun read(source: Parcel, identityMap: IdentityCollection): LanguageNetwork {
            val parcel: LanguageNetwork
            val __id = source.readInt()
            // A known id means the instance was built earlier in this parcel, unless the id is
            // only reserved, which means it is still under construction.
            if (identityMap.containsKey(__id)) {
                if (identityMap.isReserved(__id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                parcel = identityMap.get<LanguageNetwork>(__id)
            } else {
                // Reserve an id while the instance is being built to detect reference loops
                val __reservedId = identityMap.reserve()
                val name = source.readString()
                val iso_639_3 = source.readString()
                parcel = LanguageNetwork(
                        name = name,
                        iso6393 = iso_639_3
                )
                // The reserved slot and the written id both map to the finished instance, so later
                // back-references to __id resolve to it.
                identityMap.put(__reservedId, parcel)
                identityMap.put(__id, parcel)
            }

            return parcel
        }
    }
}
