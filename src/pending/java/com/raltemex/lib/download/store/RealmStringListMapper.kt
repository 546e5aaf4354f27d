package com.raltemex.lib.download.store

import com.raltemex.lib.download.EntityMapper
import com.raltemex.lib.download.realm.RealmObjectString
import io.realm.RealmList
import java.util.LinkedList

/**
 * Mapper for converting between primitive Strings and Realm model.
 */
object RealmStringListMapper : EntityMapper<RealmList<RealmObjectString>?, Collection<String>?> {

    /**
     * Converts domain model to Realm model.
     *
     * @param list A domain model.
     * @return Realm model.
     */
    override fun toDataEntity(list: Collection<String>?): RealmList<RealmObjectString>? {
        // A null input gives an empty list rather than null, so callers always get a list they can
        // assign.
        if (list == null) return RealmList()

        val realmList = RealmList<RealmObjectString>()
        list.forEach { string -> realmList.add(RealmObjectString(string)) }
        return realmList
    }

    /**
     * Converts Realm model to domain model.
     *
     * @param rawValue Realm model.
     * @return Domain model.
     */
    override fun toDomainEntity(rawValue: RealmList<RealmObjectString>?): Collection<String>? {
        // A null Realm list maps to an empty collection.
        if (rawValue == null) return emptyList()

        // The source order is kept, with one string per element.
        return LinkedList<String>().apply { rawValue.forEach { realmString -> add(realmString.value) } }
    }
}
