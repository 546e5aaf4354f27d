/*
 * Decides whether the survey promo box may be shown and records when it was dismissed. The
 * dismissal deadline is saved in private preferences and also pushed into a processor. This keeps
 * it across restarts and updates live subscribers at once. shouldShowSurvey() merges the session,
 * view count, deadline and UI config into one boolean stream.
 */
package com.raltemex.app.feature.survey

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.raltemex.app.data.UiConfigService
import com.raltemex.app.feature.apprating.PlaybackWatchedCounter
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.info.UserSessionStore
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit

class SurveyConditionModel(
    context: Context,
    private val abTestsProvider: AbTestsProvider,
    private val userSessionStore: UserSessionStore,
    private val playbackWatchedCounter: PlaybackWatchedCounter,
    private val uiConfigService: UiConfigService,
) {

    private val sharedPreferences = context.getSharedPreferences("Survey", Context.MODE_PRIVATE)

    // Emits the time (in millis) until which the survey box stays dismissed.
    private val dismissedProcessor =
        BehaviorProcessor.createDefault(sharedPreferences.getLong(KEY_DISMISSED, -1)).toSerialized()

    fun dismiss() {
        // Example: dismissing now gives now plus 2,592,000,000 ms, so the box can return after 30
        // days.
        val dismissedUntil = System.currentTimeMillis() + DISMISS_DURATION_MS
        sharedPreferences.edit {
            putLong(KEY_DISMISSED, dismissedUntil)
        }
        // Pushing the value after the write lets current shouldShowSurvey subscribers re-evaluate
        // without a restart.
        dismissedProcessor.onNext(dismissedUntil)
    }

    /**
     * combineLatest emits nothing until all four sources have emitted once. The stored default of
     * -1 means never dismissed and always passes the time check. The A/B flag and the clock are
     * read only when the dismissal value emits.
     */
    fun shouldShowSurvey() = Flowable.combineLatest(
        userSessionStore.onChangeStartWithCurrent(),
        playbackWatchedCounter.getViewsProcessor()
            .map { it >= 3 },
        dismissedProcessor
            .map { abTestsProvider.isSurveyEnabled && System.currentTimeMillis() >= it },
        uiConfigService.distinctUiConfig,
    ) { userSession, seenEnough, isSurveyEnabled, uiConfig ->
        userSession.hasNoAccessToken().not() && userSession.isKidOrAdultRated()
            .not() && seenEnough && isSurveyEnabled && uiConfig.uiConfig?.surveyLink != null
    }

    private companion object {
        private const val KEY_DISMISSED = "SurveyPromoBlockDismissed"
        private val DISMISS_DURATION_MS = TimeUnit.DAYS.toMillis(30)
    }
}
