/*
 * Download event serialized to fixed JSON keys; timestamp defaults to the creation time in Unix
 * seconds.
 */
package com.raltemex.lib.download.net

import com.google.gson.annotations.SerializedName

data class GenericDownloadEvent(
    @SerializedName("event")
    val type: String,
    @SerializedName("download_id")
    val downloadId: String,
    @SerializedName("app_data")
    val appData: String,
    @SerializedName("progress")
    val progress: Int,
    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis() / 1000L)
