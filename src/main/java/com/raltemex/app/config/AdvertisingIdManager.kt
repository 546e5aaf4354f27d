/*
 * Fetches the advertising ID once on a background worker, caches the result in memory and, when an
 * ID is exposed, pushes it to Braze and to the AdIdsProvider. Readers of advertisingId get null
 * until the background task finishes, or for good if it fails.
 */
package com.raltemex.app.config

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.braze.Braze
import com.raltemex.lib.info.AdIdsProvider
import com.raltemex.lib.info.AdvertisingIdProvider
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import java.util.concurrent.atomic.AtomicReference

/**
 * AdvertisingIdProvider manages the Advertising ID identifier.
 */
@StabilityInferred(parameters = 0)
class AdvertisingIdManager(
    private val context: Context,
    private val appSchedulers: AppSchedulers,
    private val adIdsProvider: AdIdsProvider
) : AdvertisingIdProvider {

    /**
     * Written once on the bg3 worker thread and read from any caller thread, so an atomic
     * reference holds it; it stays empty until startAdvertisingId's task completes.
     */
    private val advertisingIdInfo = AtomicReference<AdIdInfo>()

    override val advertisingId: String? get() = advertisingIdInfo.get()?.id

    override fun startAdvertisingId() {
        appSchedulers.bg3().createWorker().apply {
            schedule {
                try {
                    AdvertisingIdHelper.getAdvertisingIdInfo(context).let {
                        // cache advertisingId info
                        advertisingIdInfo.set(it)
                        // AdvertisingIdHelper returns a null id whenever limit ad tracking is on,
                        // so this branch runs only when tracking is allowed and an id exists.
                        it.id?.let { advertisingId ->
                            // limitAdTracking disabled and advertisingId can be persisted
                            Braze.getInstance(context)
                                .setGoogleAdvertisingId(advertisingId, it.isLimitAdTrackingEnabled)
                            adIdsProvider.advertisingId = advertisingId
                        }
                    }
                } catch (throwable: Throwable) {
                    log.errorWithThrowable("failed to get advertisingIdInfo", throwable)
                }
                // Disposing the worker after the single task runs on both success and failure,
                // since the catch above swallows every throwable.
                dispose()
            }
        }
    }

    companion object {
        private val log = AppLogger("AdvertisingIdProvider")
    }
}
