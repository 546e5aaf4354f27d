/*
 * An Rx Func1 that turns a download failure into an error state. It asks an error factory to
 * classify the throwable, records any resulting error on the stored local download, and returns
 * the error state for the download id. Factory chooses the error factory by download kind: classic
 * downloads use Common alone, and all others use a Delegator over Common and Modular. Both error
 * factories are companion values shared by every instance.
 */
package com.raltemex.lib.download.downloader

import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.download.store.LocalDownloadUpdateActions
import rx.functions.Func1

internal class PersistDownloadError(
    private val localDownloadStore: LocalDownloadStore,
    private val updateActions: LocalDownloadUpdateActions,
    val errorFactory: DownloadErrorFactory,
    private val downloadId: String
) : Func1<Throwable, DownloadContentState> {

    override fun call(throwable: Throwable): DownloadContentState {
        val error = errorFactory.createDownloaderError(
            downloadId,
            throwable
        )

        // A null error means the factory produced no error for this throwable, so nothing is
        // stored.
        when (error) {
            null -> Unit
            else -> {
                // The error is stored as an update action applied to the existing record, keyed by
                // download id.
                val action = updateActions.addError(error)
                localDownloadStore.update(downloadId, action)
            }
        }
        // Both branches reach this line, so callers always get an error state for this id.
        return DownloadContentState.buildErrorState(downloadId)
    }

    /** @suppress */
    internal open class Factory(
        private val updateActions: LocalDownloadUpdateActions,
        private val localDownloadStore: LocalDownloadStore
    ) {

        /**
         * The choice depends only on isClassic, and the download's id is captured so later
         * failures update that record.
         */
        open fun create(download: LocalDownload): Func1<Throwable, DownloadContentState> = when {
            download.isClassic -> {
                PersistDownloadError(
                    localDownloadStore, updateActions, CLASSIC_FACTORY, download.id
                )
            }
            else -> {
                PersistDownloadError(
                    localDownloadStore, updateActions, MODULAR_FACTORY, download.id
                )
            }
        }

        companion object {

            @JvmStatic
            val CLASSIC_FACTORY: DownloadErrorFactory = DownloadErrorFactory.Common()

            /**
             * Modular downloads pass the Common and Modular factories together to a Delegator.
             */
            @JvmStatic
            val MODULAR_FACTORY: DownloadErrorFactory = DownloadErrorFactory.Delegator(
                listOf(
                    DownloadErrorFactory.Common(),
                    DownloadErrorFactory.Modular()
                )
            )
        }
    }
}
