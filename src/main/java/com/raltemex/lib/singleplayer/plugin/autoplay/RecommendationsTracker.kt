package com.raltemex.lib.singleplayer.plugin.autoplay

import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.NavEventFactory
import java.util.concurrent.TimeUnit

/**
 * Logs analytics for the recommendations menu of one asset. start() logs at most once until
 * reset() re-arms it.
 */
class RecommendationsTracker(
  private val assetId: String,
  private val isLive: Boolean,
  private val analytics: EventLogger,
  private val navEventFactory: NavEventFactory
) {

  class RecommendationsTrackerFactory(
    private val analytics: EventLogger,
    private val navEventFactory: NavEventFactory
  ) {
    fun create(assetId: String, isLive: Boolean): RecommendationsTracker =
      RecommendationsTracker(
        assetId = assetId,
        isLive = isLive,
        analytics = analytics,
        navEventFactory = navEventFactory
      )
  }

  companion object

  private var startTimeNanos: Long = 0L
  /**
   * True until start() runs. reset() restores it and clears the start time.
   */
  private var active: Boolean = true

  /**
   * Resets the tracker so that it can be started again.
   */
  fun reset() {
    if (active) return

    active = true
    startTimeNanos = 0L
  }

  /**
   * Tracks start of recommendations menu.
   *
   * Logs a promo display event for "recommendations" ("other_live" on live assets).
   * On live assets it is not logged if [avoidSendingPlayerPromoDisplay] is true.
   *
   * @param position Recommendation position.
   * @param avoidSendingPlayerPromoDisplay True to skip the promo display event on live assets.
   */
  fun start(position: Int, avoidSendingPlayerPromoDisplay: Boolean) {
    if (!active) return

    active = false
    startTimeNanos = System.nanoTime()
    // Live assets are promoted as other live content rather than as recommendations.
    val promotionType = if (isLive) "other_live" else "recommendations"

    // Non-live assets always log. Live assets log only when the caller does not suppress it.
    if (!isLive || isLive && !avoidSendingPlayerPromoDisplay) {
      // Here promoVersionNumber carries the caller's position, whereas the continuous play tracker
      // always sends 1.
      val playerPromoDisplay = navEventFactory.playerPromoDisplay(
        assetId = assetId,
        count = position,
        promotionType = arrayOf(promotionType),
        promotionPlacement = "postroll"
      )
      analytics.log(playerPromoDisplay)
    }
  }

  /**
   * Tracks click on recommendation in recommendations menu.
   *
   * Logs an "asset_click" event for "recommendations".
   *
   * @param recommendedAssetId Id of asset that was clicked.
   * @param position Recommendation position.
   * @param seedAssetId Id of asset that was played.
   * @param slug Recommendation slug.
   */
  fun sendRecommendationClick(
    recommendedAssetId: String,
    position: Int?,
    seedAssetId: String,
    slug: String?
  ) {
    // Seconds since start(), truncated. Before start() or after reset(), this counts from
    // nanoTime's arbitrary origin because the start is 0.
    val secondsToAction = TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - startTimeNanos)
    // navigatedPosX is 1-based. Position 4 becomes 5, 0 or a negative value becomes 1, and null
    // also falls back to 1.
    val contentClick = navEventFactory.contentClick(
      screen = "Player",
      action = "asset_click",
      assetId = recommendedAssetId,
      rowPosition = 1,
      columnPosition = position?.let { it.coerceAtLeast(0) + 1 } ?: 1,
      seedAssetId = seedAssetId,
      params = mapOf(
        "promotion_type" to arrayOf("recommendations"),
        "promotion_placement" to "postroll",
        "seconds_to_action" to secondsToAction,
        "selected_promotion_type" to "recommendations",
        "slug" to slug
      )
    )
    analytics.log(contentClick)
  }

  /**
   * Tracks dismiss of recommendations menu.
   */
  fun onDismiss() {
    val secondsToAction = TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - startTimeNanos)
    // A dismiss reports the seed asset itself at fixed position 1, with no slug or selected
    // promotion type.
    val contentClick = navEventFactory.contentClick(
      screen = "Player",
      action = "dismiss",
      assetId = assetId,
      rowPosition = 1,
      columnPosition = 1,
      params = mapOf(
        "promotion_type" to arrayOf("recommendations"),
        "promotion_placement" to "postroll",
        "seconds_to_action" to secondsToAction
      )
    )
    analytics.log(contentClick)
  }

}
