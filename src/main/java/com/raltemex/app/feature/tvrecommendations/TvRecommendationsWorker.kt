/*
 * Injects its publisher from the app component at the start of each run, then asks the publisher
 * to refresh the recommendations. A refresh that returns normally reports success. Any Exception
 * from the refresh is wrapped, logged and reported as failure. Injection runs outside the try, so
 * errors there are not caught here.
 */
package com.raltemex.app.feature.tvrecommendations

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.raltemex.app.feature.tvrecommendations.entity.TvRecommendationsException
import com.raltemex.app.injection.AppComponentHolder
import com.raltemex.lib.log.AppLogger
import javax.inject.Inject

class TvRecommendationsWorker(context: Context, workerParams: WorkerParameters)
    : Worker(context, workerParams) {

    /**
     * Set only by injectTvRecommendationsWorker inside doWork, so it must not be read before that
     * call.
     */
    @Inject
    lateinit var tvRecommendations: TvRecommendationsPublisher

    private val logger = AppLogger("TvRecommendationsWorker")

    override fun doWork() =
            AppComponentHolder
                    .fromContext(applicationContext)
                    .componentBuilder()
                    .injectTvRecommendationsWorker(this)
                    .let {
                        try {
                            tvRecommendations.refreshRecommendations()
                            ListenableWorker.Result.success()
                        } catch (e: Exception) {
                            logger.errorWithThrowable("Failed to run tv recommendations update", TvRecommendationsException(e))
                            ListenableWorker.Result.failure()
                        }
                    }
}
