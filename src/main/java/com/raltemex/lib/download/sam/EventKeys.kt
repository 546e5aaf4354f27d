/*
 * Parameter keys under which events carry the local download id and the progress value.
 */
package com.raltemex.lib.download.sam

object EventKeys {
    const val LOCAL_DOWNLOAD_ID = "local-download-id"
    const val PROGRESS = "download-progress"
}
