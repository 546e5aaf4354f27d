/*
 * Stores the user session in Realm: replace deletes every stored session and writes the given one
 * in a single transaction, and select maps the first stored row back, or returns null when none
 * exists.
 */
package com.raltemex.lib.info

import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.UUID

object RealmSessionRepository : SessionRepository {

    /**
     * Built lazily on first use, so the provider runs only once.
     */
    private val config: RealmConfiguration by lazy { realmConfigurationProvider() }
    private val userSessionMapper = UserSessionMapper

    override fun replace(userSession: UserSession): UserSession {
        Realm.getInstance(config).use {
            it.executeTransaction { realm ->
                realm.delete(UserSessionRealmEntity::class.java)
                userSessionMapper.defineTo(userSession).apply {
                    // A fresh random id on every replace, so the write inserts a new row.
                    this.setId(UUID.randomUUID().toString())
                }.also { realmObject ->
                    realm.copyToRealmOrUpdate(realmObject)
                }
            }
        }

        return userSession
    }

    override fun select(): UserSession? = Realm.getInstance(config).use {
        it.where(UserSessionRealmEntity::class.java).findFirst()
            ?.let { realmObject -> userSessionMapper.defineFrom(realmObject) }
    }
}
