package com.raltemex.app.feature.userLists.blacklist

import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import java.lang.ref.WeakReference

class BlacklistModel(
    private val showmaxApi: RepositoryApi,
    private val appSchedulers: AppSchedulers
) {

    /**
     * Holds only the latest callback, and only weakly.
     */
    private var pendingCallback: WeakReference<() -> Unit>? = null
    private val logger = AppLogger("BlacklistModel")

    fun blacklistAsset(asset: AssetNetwork, callback: () -> Unit) {
        // A later call replaces this, so an earlier request's success invokes the newest callback.
        // If the callback has been collected, the request's own callback is invoked instead.
        pendingCallback = WeakReference(callback)

        // Episodes are blacklisted by their series id when it is known
        val tvSeriesId = asset.tvSeries?.id
        // An episode with a known series blacklists the whole series; anything else is blacklisted
        // by its own id.
        val blacklistId = when {
            asset.type == AssetType.EPISODE && tvSeriesId != null -> tvSeriesId
            else -> asset.id
        }

        // Subscribed on bg3 and observed on ui3, so the callback runs on ui3.
        showmaxApi.addToBlacklist(blacklistId)
            .subscribeOn(appSchedulers.bg3())
            .observeOn(appSchedulers.ui3())
            .subscribe(
                {
                    logger.info("Asset $blacklistId successfully blacklisted.")
                    (pendingCallback?.get() ?: callback).invoke()
                },
                { logger.errorWithThrowable("Error blacklisting asset $blacklistId", it) }
            )
    }
}
