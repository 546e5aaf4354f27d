package com.raltemex.lib.download.job

import com.evernote.android.job.util.support.PersistableBundleCompat
import com.raltemex.lib.bus.v
import com.raltemex.lib.download.EntityMapper

internal object ParamsMapper : EntityMapper<v, PersistableBundleCompat> {

    override fun toDomainEntity(dataEntity: PersistableBundleCompat): v {
        val ekwargs = v.a()
        // Copies only String and Int values; null values and other types are dropped.
        dataEntity.keySet().forEach { key ->
            dataEntity[key]?.let {
                if (it is String) {
                    ekwargs.a(key, it)
                }
                if (it is Int) {
                    ekwargs.a(key, it)
                }
            }
        }
        return ekwargs.a()
    }

    override fun toDataEntity(domainEntity: v): PersistableBundleCompat {
        val persistable = PersistableBundleCompat()
        // Same String/Int rule as the other direction, so a round trip keeps only those types.
        domainEntity.c().forEach { key ->
            domainEntity.e(key)?.let {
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
