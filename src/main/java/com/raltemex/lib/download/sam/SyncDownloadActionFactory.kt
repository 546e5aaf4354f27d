/*
 * Builds the SyncDownloadAction for a sync request type by pairing an error handler with a success
 * handler, and both then run against the same shared stores and models. Each handler returns an
 * Action: either a fixed TERMINATE or whatever a resolver or model returns. The inner handler
 * classes use the factory's own dependencies, so every action made by one factory writes to the
 * same remote store, remaining-downloads repository and schedule. The generic and delete success
 * handlers are built once and reused by every action this factory creates.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.net.BlockingResponse
import com.raltemex.lib.download.net.SyncApi
import com.raltemex.lib.download.net.SyncResult
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.LocalDownloadUpdateActions
import com.raltemex.lib.download.store.RemainingDownloadsRepository
import com.raltemex.lib.download.store.RemoteDownloadStore
import com.raltemex.lib.log.AppLogger

class SyncDownloadActionFactory(
    private val syncApi: SyncApi,
    private val scheduleLongTermModel: ScheduleLongTermModel,
    private val syncRemoteDownloadsModel: SyncRemoteDownloadsModel,
    private val syncDownloadErrorModel: SyncDownloadErrorModel,
    private val updateActions: LocalDownloadUpdateActions,
    private val markAsHandledModel: MarkAsHandledModel,
    private val newStateResolver: DownloadStateResolver,
    private val remoteDownloadStore: RemoteDownloadStore,
    private val remainingDownloadsRepository: RemainingDownloadsRepository,
    private val deleteLocalDownloadModel: DeleteLocalDownloadModel,
    private val logger: AppLogger
) {

    /**
     * This single instance is also passed into ReportCreateStateModel and called from the
     * license_banned handler, so all of them share one object.
     */
    private val genericSuccessAction = GenericSuccessAction()
    private val deleteSuccessAction = DeleteSuccessAction()

    /**
     * The type must match exactly: an unknown or misspelled type falls through to the generic
     * handlers instead of failing.
     */
    fun create(type: String): SyncDownloadAction {
        return when (type) {
            "create" -> {
                // The same model object serves as both the error handler and the success handler.
                val model = ReportCreateStateModel(updateActions, remoteDownloadStore,
                        genericSuccessAction, syncDownloadErrorModel, remainingDownloadsRepository)
                SyncDownloadAction(syncApi, model, model, logger)
            }
            "report_progress", "expire" -> {
                // Any error ends with TERMINATE, and a success only merges the partial remote
                // list, with no change to the remaining count and no scheduling.
                SyncDownloadAction(syncApi, IgnoreAllErrors, OnlyUpdateSuccessAction(), logger)
            }
            "play" -> {
                SyncDownloadAction(syncApi, MarkAsPlayingErrorAction(), MarkAsPlayingSuccessAction(), logger)
            }
            "license_banned" -> {
                val acceptSuccessAction = object : SyncDownloadAction.AcceptSuccessAction {
                    // This runs the generic bookkeeping first, then drops that handler's next
                    // action and returns markAsHandledModel's result in its place.
                    override fun accept(download: LocalDownload, data: SyncResult.Success): Action {
                        genericSuccessAction.accept(download, data)
                        return markAsHandledModel.accept(download)
                    }
                }
                SyncDownloadAction(syncApi, MarkAsHandledErrorAction(), acceptSuccessAction, logger)
            }
            "delete" -> {
                SyncDownloadAction(syncApi, syncDownloadErrorModel, deleteSuccessAction, logger)
            }
            else -> {
                SyncDownloadAction(syncApi, syncDownloadErrorModel, genericSuccessAction, logger)
            }
        }
    }

    inner class GenericSuccessAction : SyncDownloadAction.AcceptSuccessAction {
        /**
         * The order is: merge the partial remote list, store the remaining count, schedule
         * long-term work, then let the resolver pick the next step for the download.
         */
        override fun accept(download: LocalDownload, data: SyncResult.Success): Action {
            syncRemoteDownloadsModel.onlyUpdates(data.downloads)
            remainingDownloadsRepository.setRemaining(data.remaining)
            scheduleLongTermModel.accept(download)
            return newStateResolver.nextAction(download)
        }
    }

    inner class OnlyUpdateSuccessAction : SyncDownloadAction.AcceptSuccessAction {
        override fun accept(download: LocalDownload, data: SyncResult.Success): Action {
            syncRemoteDownloadsModel.onlyUpdates(data.downloads)
            return Action.TERMINATE
        }
    }

    inner class MarkAsPlayingSuccessAction : SyncDownloadAction.AcceptSuccessAction {
        override fun accept(download: LocalDownload, data: SyncResult.Success): Action {
            syncRemoteDownloadsModel.onlyUpdates(data.downloads)
            scheduleLongTermModel.accept(download)
            return Action.TERMINATE
        }
    }

    inner class DeleteSuccessAction : SyncDownloadAction.AcceptSuccessAction {
        /**
         * fullSync treats data.downloads as the complete list, so stored remote entries missing
         * from it are deleted along with their local downloads, and deleteLocalDownloadModel then
         * decides the next action.
         */
        override fun accept(download: LocalDownload, data: SyncResult.Success): Action {
            syncRemoteDownloadsModel.fullSync(data.downloads, data.showmaxRequestId)
            remainingDownloadsRepository.setRemaining(data.remaining)
            return deleteLocalDownloadModel.accept(download)
        }
    }

    /**
     * Both error kinds end the same way: the download is marked as playing only if it has a
     * remoteId, and TERMINATE is returned either way.
     */
    inner class MarkAsPlayingErrorAction : SyncDownloadAction.AcceptErrorAction {
        private fun mark(download: LocalDownload): Action {
            download.remoteId?.let { remoteDownloadStore.markAsPlaying(it) }
            return Action.TERMINATE
        }

        override fun accept(download: LocalDownload, errorResponse: BlockingResponse.Error<*>): Action {
            return mark(download)
        }

        override fun accept(download: LocalDownload, syncFailure: SyncResult.Failure): Action {
            return mark(download)
        }
    }

    /**
     * Both error kinds are passed unchanged to markAsHandledModel, which decides the next action.
     */
    inner class MarkAsHandledErrorAction : SyncDownloadAction.AcceptErrorAction {
        override fun accept(download: LocalDownload, errorResponse: BlockingResponse.Error<*>): Action {
            return markAsHandledModel.accept(download)
        }

        override fun accept(download: LocalDownload, syncFailure: SyncResult.Failure): Action {
            return markAsHandledModel.accept(download)
        }
    }

    /**
     * This handler holds no state, so one shared object serves every action.
     */
    object IgnoreAllErrors : SyncDownloadAction.AcceptErrorAction {
        override fun accept(download: LocalDownload, errorResponse: BlockingResponse.Error<*>): Action {
            return Action.TERMINATE
        }

        override fun accept(download: LocalDownload, syncFailure: SyncResult.Failure): Action {
            return Action.TERMINATE
        }
    }
}
