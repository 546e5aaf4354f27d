/*
 * Persists DownloadFile records in Realm, opening a fresh Realm instance for each operation and
 * closing it through use. Writes pass through DownloadFileMapper inside a transaction, and reads
 * map rows back to domain values before the instance closes. findByDownloadId returns a collection
 * whose load, ids and size share one lazily cached result, while isEmpty queries the database
 * again on each call.
 */
package com.raltemex.lib.download.store

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery
import okhttp3.HttpUrl

internal class RealmDownloadFileStore(
    val configuration: RealmConfiguration
) : DownloadFileStore() {


    override fun insertOrUpdate(file: DownloadFile) = insertOrUpdate(listOf(file))

    override fun insertOrUpdate(files: Collection<DownloadFile>) {
        Realm.getInstance(configuration).use { realm ->
            realm.executeTransaction {
                it.insertOrUpdate(DownloadFileMapper.toDataEntityList(files))
            }
        }
    }

    override fun findBySourceForDownload(downloadId: String, fileSource: String): DownloadFile? {
        return Realm.getInstance(configuration).use { realm ->
            val url = HttpUrl.parse(fileSource)!!
            val encodedPath = url.encodedPath()

            val file = realm.where(DownloadFileRealmObject::class.java)
                .contains(DownloadFileRealmObject::sourceUri.name, encodedPath)
                .equalTo(DownloadFileRealmObject::downloadId.name, downloadId)
                .findFirst()
            file?.let { DownloadFileMapper.toDomainEntity(it) }
        }
    }

    internal fun queryByDownloadId(
        realm: Realm,
        downloadId: String
    ): RealmQuery<DownloadFileRealmObject> {
        return realm.where(DownloadFileRealmObject::class.java)
            .equalTo(DownloadFileRealmObject::downloadId.name, downloadId)
    }

    override fun findByDownloadId(id: String): DownloadFileCollection {

        return object : DownloadFileCollection() {

            /**
             * The result is filled on the first load, ids or size call and then kept, so rows
             * added later are not seen.
             */
            private val cached: List<DownloadFile> by lazy {
                Realm.getInstance(configuration).use { realm ->
                    DownloadFileMapper.toDomainEntityList(
                        queryByDownloadId(realm, id).findAll()
                    )
                }
            }

            /**
             * Each call opens Realm and checks for any row, so after the first load its answer can
             * disagree with size.
             */
            override fun isEmpty() = Realm.getInstance(configuration).use { realm ->
                queryByDownloadId(realm, id).findFirst() == null
            }

            override fun load(): List<DownloadFile> {
                return cached
            }

            override fun ids(): List<String> {
                return load().map { it.id }
            }

            override fun size(): Int {
                return load().size
            }
        }
    }

    override fun remove(fileIds: List<String>) {
        // nothing to remove for an empty list of ids
        if (fileIds.isNotEmpty()) {
            Realm.getInstance(configuration).use { realm ->
                realm.executeTransaction {
                    val query = it.where(DownloadFileRealmObject::class.java)
                    query.`in`(DownloadFileRealmObject::id.name, fileIds.toTypedArray())
                        .findAll()
                        .deleteAllFromRealm()
                }
            }
        }
    }

    override fun remove(fileId: String) = remove(listOf(fileId))
}
