package com.raltemex.lib.download.store

import io.realm.RealmObject
import r.a.a.d.e_2

/**
 * Represents a consumer of an operation on RealmObject.
 *
 * @param RealmEntity Type of the operated Realm model.
 */
interface UpdateAction<RealmEntity : RealmObject> : e_2<RealmEntity>
