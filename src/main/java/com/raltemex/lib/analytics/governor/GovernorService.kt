/*
 * Fetches the governor response for this device, applies its test values and feature overrides,
 * and logs the assignments. It then signals listeners through triggerFlowable. The returned Single
 * completes with Unit even when the fetch or processing fails, so every subscribed run fires the
 * trigger.
 */
package com.raltemex.lib.analytics.governor

import com.raltemex.lib.info.DeviceCode
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.BehaviorProcessor

class GovernorService(
    private val showmaxApi: RepositoryApi,
    private val deviceCode: DeviceCode,
    private val schedulers: AppSchedulers,
    private val abTestMap: AbTestMap,
    private val featureFlagMap: FeatureFlagMap,
    private val governorLogger: AbTestAnalyticsTracker
) {
    /**
     * A behavior processor replays the latest signal to subscribers that arrive late, and
     * serialization lets onNext be called from any thread.
     */
    private val governorProcessor : FlowableProcessor<Unit> = BehaviorProcessor.create<Unit>().toSerialized()

    val triggerFlowable: Flowable<Unit>
        get() = governorProcessor

    fun run(): Single<Unit> {
        return showmaxApi.getGovernor(deviceCode.get())
            .subscribeOn(schedulers.sync3())
            .observeOn(schedulers.sync3())
            .map { governor ->
                abTestMap.setValues(governor.tests)
                featureFlagMap.applyOverrides(governor.features)
                governorLogger.logAssignments()
            }.doOnError { e ->
                log.errorWithThrowable("failed to process governor response", e)
                governorLogger.logAssignments()
            }
            .onErrorReturn { Unit }
            .doOnSuccess {
                governorProcessor.onNext(Unit)
            }
    }

    companion object {
        private val log = AppLogger("GovernorService")
    }
}
