/*
 * Turns a DownloadQuery into a raw SELECT * over the remote_download table for the DAO's select
 * method. Only the asset and user filters and an optional sort are supported. Any of the other
 * filters makes it throw before a query is built.
 */
package com.raltemex.lib.download.store

import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQueryBuilder

object RemoteDownloadQueryMapper {

    fun toDataEntity(downloadQuery: DownloadQuery): SupportSQLiteQuery {
        val queryBuilder = SupportSQLiteQueryBuilder
            .builder("remote_download")
            .columns(arrayOf("*"))

        val keyValueMap = HashMap<String, String>()
        if (downloadQuery.downloadId != null) {
            throw IllegalStateException("downloadId is not supported")
        }
        downloadQuery.assetId?.let {
            keyValueMap["asset_id"] = it
        }
        if (downloadQuery.videoId != null) {
            throw IllegalStateException("videoId is not supported")
        }
        if (downloadQuery.masterUserId != null) {
            throw IllegalStateException("masterUserId is not supported")
        }
        downloadQuery.userId?.let {
            keyValueMap["user_id"] = it
        }

        val filterBuilder = StringBuilder()
        val filterArgs = ArrayList<Any?>()
        // Each filter becomes column = ? with its value as a bound argument, and AND goes only
        // between entries. Example: assetId a1 and userId u1 give two clauses with their args in
        // the same order, though the HashMap may put either one first. With no filters the
        // selection stays empty.
        keyValueMap.entries.forEachIndexed { index, entry ->
            val value = entry.value
            filterBuilder.append("${entry.key} = ?")
            filterArgs.add(value)
            if (index < keyValueMap.keys.size - 1) {
                filterBuilder.append(" AND ")
            }
        }
        queryBuilder.selection(filterBuilder.toString(), filterArgs.toTypedArray())

        // The sort field is put into ORDER BY as given and is not bound as an argument.
        downloadQuery.sortCondition?.let {
            if (it.asc) {
                queryBuilder.orderBy(" ${it.field} ASC")
            } else {
                queryBuilder.orderBy(" ${it.field} DESC")
            }
        }
        return queryBuilder.create()
    }
}
