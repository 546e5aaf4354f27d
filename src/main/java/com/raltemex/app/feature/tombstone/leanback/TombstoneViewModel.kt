/*
 * Loads the tombstone list from the repository API each time a view attaches and passes the result
 * to that view. A non-empty list is shown, while an error or an empty list is logged and turns
 * into the view's error state. The request runs on the bg3 scheduler and delivers on ui3, and its
 * subscription lives in one composite that is cleared on every attach and when the view model is
 * cleared.
 */
package com.raltemex.app.feature.tombstone.leanback

import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class TombstoneViewModel(private val showmaxApi: RepositoryApi,
                         private val appSchedulers: AppSchedulers) : ViewBoundViewModel<TombstoneView>() {
    private val disposables = CompositeDisposable()

    override fun onViewAttached(view: TombstoneView) {
        super.onViewAttached(view)

        // Every attach starts a new request; subscriptions from an earlier attach are disposed first.
        clearDisposables()
        showmaxApi.getTombstone()
                .observeOn(appSchedulers.ui3())
                .subscribeOn(appSchedulers.bg3())
                .subscribeBy(
                        onError = {
                            logger.errorWithThrowable("Cannot load data for Tombstone", it)
                            view.showError()
                        },
                        onSuccess = { tombstones ->
                            if (tombstones.isEmpty()) {
                                // An empty list counts as a failure, so showTombstones never
                                // receives an empty list.
                                logger.error("the tombstone data are empty")
                                view.showError()
                            } else {
                                view.showTombstones(tombstones)
                            }
                        }
                )
                .addTo(disposables)
    }

    /**
     * clear() disposes the held subscriptions but leaves the composite usable, so later attaches
     * can still add new ones.
     */
    private fun clearDisposables() {
        disposables.clear()
    }

    override fun onCleared() {
        super.onCleared()
        clearDisposables()
    }

    companion object {
        private val logger: AppLogger = AppLogger("TombstoneViewModel")
    }
}
