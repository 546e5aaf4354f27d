/*
 * Builds a Room SupportSQLiteQuery from a DownloadQuery over local_download, left-joined to
 * local_variant on the download id. Each non-null id filter becomes a column = ? clause, then the
 * include and exclude state sets add IN and NOT IN clauses, all joined with AND. Every
 * placeholder's value goes into bindArgs in the same order as the placeholders. An optional sort
 * field becomes the ORDER BY text.
 */
package com.raltemex.lib.download.store

import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQueryBuilder

/**
 * Mapper which is able to transform [DownloadQuery] to room compatible query.
 */
object LocalDownloadQueryMapper {

    /**
     * Appends nothing for an empty set. Otherwise it adds AND only when a clause is already
     * present, so the first clause has no leading AND. For states {a, b} with include false it
     * writes local_state NOT IN (?, ?) and binds a, then b.
     */
    private fun concatStates(
        sqlBuilder: StringBuilder,
        bindArgs: MutableList<Any>,
        states: Set<String>,
        include: Boolean
    ) {
        if (states.isEmpty()) return

        if (sqlBuilder.isNotEmpty()) sqlBuilder.append("AND ")

        sqlBuilder.append("local_state")
        if (!include) sqlBuilder.append(" NOT")

        // States are passed as bind arguments, one placeholder each
        sqlBuilder.append(" IN (" + states.joinToString { "?" } + ")")
        bindArgs.addAll(states)
    }

    fun toDataEntity(downloadQuery: DownloadQuery): SupportSQLiteQuery {

        val sqliteBuilder = SupportSQLiteQueryBuilder
            .builder("local_download LEFT JOIN local_variant ON local_download.local_download_id = local_variant.parent_local_download_id")
            .columns(arrayOf("*"))

        // A HashMap keeps no insertion order, so the clauses can appear in the SQL in a different
        // order from the code below. bindArgs is filled in the same loop, so it stays aligned with
        // the placeholders.
        val map = HashMap<String, Any>()
        downloadQuery.downloadId?.let {
            map["local_download.local_download_id"] = it
        }
        downloadQuery.assetId?.let {
            map["local_variant.asset_id"] = it
        }
        downloadQuery.videoId?.let {
            map["local_variant.video_id"] = it
        }
        downloadQuery.userId?.let {
            map["user_id"] = it
        }
        downloadQuery.masterUserId?.let {
            map["master_user_id"] = it
        }
        val finalSelectExpression = map.entries.iterator()
        val builder = StringBuilder()
        val bindArgs = mutableListOf<Any>()

        while (finalSelectExpression.hasNext()) {
            val entry = finalSelectExpression.next()
            val value = entry.value

            if (value is String) {
                val string = entry.key + " = ? "
                builder.append(string)
                bindArgs.add(value)
            }

            if (value is Int) {
                val string = entry.key + " = ? "
                builder.append(string)
                bindArgs.add(value)
            }
            // Each clause ends in a space, so AND is added between entries but not after the last
            // one. concatStates adds its own AND later.
            if (finalSelectExpression.hasNext()) {
                builder.append("AND ")
            }
        }

        concatStates(builder, bindArgs, downloadQuery.includeStates, true)

        concatStates(builder, bindArgs, downloadQuery.excludeStates, false)

        sqliteBuilder.selection(builder.toString(), bindArgs.toTypedArray())

        // The field name and direction are written straight into the ORDER BY text and are not
        // bound as arguments.
        downloadQuery.sortCondition?.also {
            if (it.asc) {
                sqliteBuilder.orderBy("${it.field} ASC")
            } else {
                sqliteBuilder.orderBy("${it.field} DESC")
            }
        }
        return sqliteBuilder.create()
    }
}
