/*
 * On leanback devices, cancels pending recommendation work at creation, then on each app
 * background event decides again whether to schedule it, on a computation scheduler. Without an
 * access token it schedules directly; otherwise it cancels, makes a blocking geolocation call and
 * schedules only if the service is available there. Errors from each event are logged and
 * swallowed so the background stream keeps running.
 */
package com.raltemex.app.config

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.app.feature.tvrecommendations.TvRecommendationsScheduler
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.app.RxAppEvents
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.leanbackdetection.GenericLeanbackDetector
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

@StabilityInferred(parameters = 0)
class TvRecommendationsPlugin(
    private val appSchedulers: AppSchedulers,
    private val genericLeanbackDetector: GenericLeanbackDetector,
    private val tvRecommendationsScheduler: TvRecommendationsScheduler,
    private val rxAppEvents: RxAppEvents,
    private val userSessionStore: UserSessionStore,
    private val showmaxApi: RepositoryApi,
) : AppPlugin() {
    companion object {
        private val LOG = AppLogger("TvRecommendationsPlugin")
    }

    /**
     * Holds the background-event subscription made in onCreate; stays null on non-leanback
     * devices.
     */
    private var recommendationsUpdate: Disposable? = null

    private fun updateRecommendations() {
        if (userSessionStore.current.hasNoAccessToken()) {
            tvRecommendationsScheduler.scheduleAll()
        } else {
            @Suppress("BlockingMethodInNonBlockingContext")
            tvRecommendationsScheduler.cancelAllWork()
            // Blocking network call on the computation thread; a null body or an unavailable flag
            // leaves all work cancelled.
            val response = showmaxApi.getGeolocation().execute().body()
            // Schedule works only if showmax is available in that country
            if (response != null && response.isShowmaxAvailable) {
                tvRecommendationsScheduler.scheduleAll()
            }
        }
    }

    override fun onCreate(app: Application) {
        // Recommendations are only handled on leanback devices
        if (!genericLeanbackDetector.isLeanback()) {
            return
        }

        tvRecommendationsScheduler.cancelAllWork()

        recommendationsUpdate = rxAppEvents
            .appBackgroundEvents()
            .flatMap {
                Flowable.fromCallable {updateRecommendations()}
                    .subscribeOn(appSchedulers.computation3())
                    .onErrorResumeNext { exception ->
                        LOG.errorWithThrowable("Update recommendations failed", exception)
                        // Replacing the failure with an empty stream keeps one failed update from
                        // terminating the outer flatMap subscription.
                        Flowable.empty<Unit>()
                    }
            }.subscribe({}, {exception -> LOG.errorWithThrowable("Update recommendations failed", exception)})
    }
}
