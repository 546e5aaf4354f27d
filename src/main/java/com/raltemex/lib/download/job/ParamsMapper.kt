/*
 * Copies entries between bus Params and a PersistableBundleCompat in both directions, keeping only
 * String and Int values.
 */
package com.raltemex.lib.download.job

import com.evernote.android.job.util.support.PersistableBundleCompat
import com.raltemex.lib.bus.Params
import com.raltemex.lib.download.EntityMapper

internal object ParamsMapper : EntityMapper<Params, PersistableBundleCompat> {

    override fun toDomainEntity(dataEntity: PersistableBundleCompat): Params {
        val ekwargs = Params.builder()
        // Null values and values of any other type are skipped without error, so they do not
        // survive a round trip.
        dataEntity.keySet().forEach { key ->
            dataEntity[key]?.let {
                if (it is String) {
                    ekwargs.putString(key, it)
                }
                if (it is Int) {
                    ekwargs.putInt(key, it)
                }
            }
        }
        return ekwargs.build()
    }

    override fun toDataEntity(domainEntity: Params): PersistableBundleCompat {
        val persistable = PersistableBundleCompat()
        // Reads keys from Params.map; the same two type checks decide what is written to the
        // bundle.
        domainEntity.map.keys.forEach { key ->
            domainEntity.map[key]?.let {
                if (it is String) {
                    persistable.putString(key, it)
                }
                if (it is Int) {
                    persistable.putInt(key, it)
                }
            }
        }
        return persistable
    }

}
