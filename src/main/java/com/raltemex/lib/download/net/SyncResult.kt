/*
 * Holds the outcome of one sync event call. Success and Failure both carry the remote download
 * list, the remaining count and a request id. Only Failure adds the server's status code and
 * message.
 */
package com.raltemex.lib.download.net

import com.raltemex.lib.download.store.RemoteDownload

sealed class SyncResult {

    /**
     * The constructors are internal, so code outside this module can read results but cannot
     * construct them.
     */
    class Success internal constructor(
            val remoteId: String?,
            val downloads: List<RemoteDownload>,
            val remaining: Int,
            val showmaxRequestId: String?)
        : SyncResult() {

        /**
         * The downloads list and remaining count are left out, which keeps log output short
         * however many downloads there are.
         */
        override fun toString(): String = "remoteId: $remoteId, showmaxRequestId: $showmaxRequestId"
    }

    class Failure internal constructor(
            val code: String,
            val message: String,
            val remoteId: String?,
            val downloads: List<RemoteDownload>,
            val remaining: Int,
            val showmaxRequestId: String?)
        : SyncResult() {

        override fun toString(): String =
                "code: $code, message: $message, remoteId: $remoteId, showmaxRequestId: $showmaxRequestId"
    }
}
