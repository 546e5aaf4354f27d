/*
 * Fetches the video's variants from the network again and finds the one matching the stored
 * variant. It writes that variant's new url and pssh to the database. Downloaded files are removed
 * only when the url actually changed. The latest unhandled error is then marked as handled, and
 * the resulting next action is returned. Any failure along the way is logged and ends the chain
 * with TERMINATE.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Params
import com.raltemex.lib.download.downloader.DownloadFileStateRepo
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger

/**
 * Get new url and pssh data for the given download.
 */
class RefreshVariantUrlAction(
    private val logger: AppLogger,
    private val userSessionStore: UserSessionStore,
    private val downloadStore: LocalDownloadStore,
    private val markAsHandledModel: MarkAsHandledModel,
    private val refreshVariantModel: RefreshVariantModel,
    private val downloadFileStateRepo: DownloadFileStateRepo,
    private val downloadNetwork: DownloadNetwork,
) : ParametrizedAction() {

    override fun perform(actionParams: Params): Action {
        val localDownloadId = actionParams.requireString("local-download-id")
        val download = downloadStore.findById(localDownloadId)
        val oldVariant = download.localVariant
        return try {
            // blockingGet waits on the calling thread for the network response. An error from it
            // is thrown here and caught below.
            val response: com.raltemex.lib.pojo.download.DownloadNetwork = downloadNetwork
                .getVariants(oldVariant.videoId, download.encodingFormat, userSessionStore.current.partner)
                .blockingGet()

            // Returns the first variant in response order whose packaging task id or encoding
            // package matches the stored variant.
            val maybeVariantNetwork = response.variants
                .firstOrNull { it.packagingTaskId == oldVariant.packagingTaskId ||
                    it.encodingPackage.value == oldVariant.encodingPackage }

            // If nothing matched, this throws, and the catch turns it into TERMINATE.
            // RefreshVariantModel also throws when the url or pssh is null, with the same outcome.
            val newVariantNetWork = maybeVariantNetwork!!
            val newDownload = refreshVariantModel.accept(
                download = download,
                variantNetwork = newVariantNetWork
            )

            // An unchanged url only logs a warning and keeps the downloaded files. The new pssh
            // has still been saved.
            if (newVariantNetWork.url == oldVariant.url) {
                logger.warn("RefreshVariantUrlAction: the url for the new variant is the same ${newVariantNetWork.url}")
            } else {
                downloadFileStateRepo.removeFiles(localDownloadId)
            }
            // Marks the error as handled only after a successful refresh. The action returned
            // depends on the updated download.
            markAsHandledModel.accept(newDownload)
        } catch (t: Throwable) {
            // Catches every Throwable, so no failure here leaves this method. The error stays
            // unhandled.
            logger.errorWithThrowable("RefreshVariantUrlAction failed", t)
            Action.TERMINATE
        }
    }
}
