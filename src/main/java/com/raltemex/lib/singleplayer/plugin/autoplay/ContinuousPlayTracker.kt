package com.raltemex.lib.singleplayer.plugin.autoplay

import com.raltemex.lib.analytics.Event
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.GenericEventFactory
import com.raltemex.lib.analytics.factory.NavEventFactory
import java.util.concurrent.TimeUnit

/**
 * Logs analytics for the continuous play menu of one asset. The private constructor means
 * instances come only from the factory.
 */
class ContinuousPlayTracker private constructor(
  private val assetId: String,
  private val isLive: Boolean,
  private val analytics: EventLogger,
  private val eventFactory: GenericEventFactory,
  private val navEventFactory: NavEventFactory
) {

  class ContinuousPlayTrackerFactory(
    private val analytics: EventLogger,
    private val eventFactory: GenericEventFactory,
    private val navEventFactory: NavEventFactory
  ) {
    fun create(assetId: String, isLive: Boolean): ContinuousPlayTracker =
      ContinuousPlayTracker(
        assetId = assetId,
        isLive = isLive,
        analytics = analytics,
        eventFactory = eventFactory,
        navEventFactory = navEventFactory
      )
  }

  private var startTimeNanos: Long = 0L
  /**
   * True until start() runs. This makes start() log once per cycle, and reset() is needed before
   * it can log again.
   */
  private var active: Boolean = true

  /**
   * Resets the tracker so that it can be started again.
   */
  fun reset() {
    // A tracker that was never started has nothing to reset, so the start time is left alone.
    if (active) return

    active = true
    startTimeNanos = 0L
  }

  /**
   * Tracks the start of continuous play menu.
   *
   * Logs a promo display event for "next_episode" ("other_live" on live assets).
   * On live assets it is not logged if [avoidSendingPlayerPromoDisplay] is true.
   *
   * @param avoidSendingPlayerPromoDisplay True to skip the promo display event on live assets.
   */
  fun start(avoidSendingPlayerPromoDisplay: Boolean) {
    if (!active) return

    active = false
    startTimeNanos = System.nanoTime()
    // Live assets are promoted as other live content rather than as a next episode.
    val promotionType = if (isLive) "other_live" else "next_episode"

    // Non-live assets always log. Live assets log only when the caller does not suppress it.
    if (!isLive || isLive && !avoidSendingPlayerPromoDisplay) {
      val playerPromoDisplay = navEventFactory.playerPromoDisplay(
        assetId = assetId,
        count = 1,
        promotionType = arrayOf(promotionType),
        promotionPlacement = "postroll"
      )

      analytics.log(playerPromoDisplay)
    }
  }

  /**
   * Tracks countdown timeout in continuous play menu.
   */
  fun onTimeout() {
    val menuEvent = buildMenuEvent(
      action = "timeout"
    )

    analytics.log(menuEvent)
  }

  /**
   * Tracks waiting for user action in continuous play menu.
   */
  fun onWaitForUser() {
    val menuEvent = buildMenuEvent(
      action = "wait_for_user"
    )

    analytics.log(menuEvent)
  }

  /**
   * Tracks dismiss of continuous play menu.
   */
  fun onDismiss() {
    val menuEvent = buildMenuEvent(
      action = "dismiss"
    )

    analytics.log(menuEvent)
  }

  /**
   * Tracks click on "next_episode" in continuous play menu.
   *
   * Logs an "asset_click" event for "next_episode".
   *
   * @param recommendedAssetId Id of asset that was clicked.
   * @param seedAssetId Id of asset that was played.
   */
  fun onRecommendationClick(recommendedAssetId: String, seedAssetId: String) {
    // Before start() or after reset(), startTimeNanos is 0, so this counts from nanoTime's
    // arbitrary origin instead of from the menu opening. toSeconds truncates, so 2,900,000,000 ns
    // becomes 2.
    val secondsToAction = TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - startTimeNanos)
    val contentClick = navEventFactory.contentClick(
      screen = "Player",
      action = "asset_click",
      assetId = recommendedAssetId,
      seedAssetId = seedAssetId,
      params = mapOf(
        "promotion_type" to arrayOf("next_episode"),
        "promotion_placement" to "postroll",
        "seconds_to_action" to secondsToAction,
        "selected_promotion_type" to "next_episode",
        "slug" to "next_episode"
      )
    )

    analytics.log(contentClick)
  }

  private fun buildMenuEvent(action: String): Event {
    // Every menu action shares this timing and truncation. It has the same 0-start caveat as the
    // click event.
    val secondsToAction = TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - startTimeNanos)

    return eventFactory.createEvent(
      category = "Nav",
      name = "PlayerContinuousPlayMenu",
      params = mapOf(
        "seed_asset_id" to assetId,
        "action" to action,
        "seconds_to_action" to secondsToAction
      )
    )
  }

}
