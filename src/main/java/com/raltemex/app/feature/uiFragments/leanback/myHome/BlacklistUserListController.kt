/*
 * Sends one request to add an asset to the blacklist user list, runs it on the bg3 scheduler, and
 * only logs failures.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.userlists.UserListTitle
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers

/**
 * Adds assets to the user's blacklist user list.
 */
class BlacklistUserListController(
    private val showmaxApi: RepositoryApi,
    private val appSchedulers: AppSchedulers
) {

    private val logger = AppLogger("BlacklistUserList")

    fun addAssetToBlacklist(assetId: String) {
        // Fire-and-forget: the subscription is not kept and success is ignored, so callers get no
        // result or error back.
        showmaxApi.addToUserList(UserListTitle.BLACKLIST, assetId)
            .subscribeOn(appSchedulers.bg3())
            .subscribe({}, { throwable ->
                logger.errorWithThrowable(
                    "Adding asset $assetId to userlist ${UserListTitle.BLACKLIST} failed",
                    throwable
                )
            })
    }
}
