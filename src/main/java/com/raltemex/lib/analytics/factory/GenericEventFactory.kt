/*
 * Builds analytics events by merging one shared set of context properties with caller-supplied
 * parameters. createEvent reads the app session, sub-session, current user session, connection
 * info, device settings and ad id from the injected providers at call time, so each event reflects
 * the state at the moment it is built. Calling it also marks user activity on the app session
 * unless the category is Log, and that mark is made before the sub-session and user session are
 * read. The log factory builds its events through createEvent as well, passing its severity as one
 * of the params.
 */
package com.raltemex.lib.analytics.factory

import android.os.Build
import com.raltemex.lib.analytics.Event
import com.raltemex.lib.analytics.EventPriority
import com.raltemex.lib.info.AdIdsProvider
import com.raltemex.lib.info.AppSession
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.DeviceCode
import com.raltemex.lib.info.EnvironmentInfo
import com.raltemex.lib.info.ShowmaxDate
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.PictureInPictureMode

@Suppress("LongParameterList")
class GenericEventFactory(
    val deviceConfiguration: DeviceConfiguration,
    val userSessionStore: UserSessionStore,
    val connectionTypeInfo: ConnectionTypeInfo,
    val deviceCode: DeviceCode,
    val appSession: AppSession,
    val environmentInfo: EnvironmentInfo,
    val pictureInPictureMode: PictureInPictureMode,
    val adIdsProvider: AdIdsProvider
) {

    fun getSdkVersion(): Int {
        return lazySdkVersion
    }

    /**
     * Reads the platform SDK level once, on first use, and returns the cached value on later
     * calls.
     */
    private val lazySdkVersion: Int by lazy { Build.VERSION.SDK_INT }

    /**
     * Creates a generic event. Can be used if no event-specific factory supports the required fields.
     */
    fun createEvent(
        category: String,
        name: String,
        params: Map<String, Any?> = emptyMap(),
        customParams: Map<String, Any?> = emptyMap(),
        priority: EventPriority = EventPriority.NORMAL
    ): Event {
        val appState = appSession.state
        // Log events do not count as user activity
        if (category != "Log") {
            appSession.setLastActivityNow()
        }
        val subSessionState = appSession.subSession
        val userSession = userSessionStore.current

        // Without an access token only two user fields are sent, both set to "anonymous".
        // Otherwise five account fields come from the current user session.
        val userProps = if (userSession.hasNoAccessToken()) {
            mapOf("user_id" to "anonymous", "subscription_status" to "anonymous")
        } else {
            mapOf(
                "user_id" to userSession.userId,
                "master_user_id" to userSession.masterId,
                "subscription_status" to userSession.subscriptionStatus,
                "trial_subscription" to userSession.isTrialSubscription,
                "profile_showmax_rating" to userSession.adultRatingOrRatingLimit
            )
        }

        val connectionInfo = connectionTypeInfo.getConnectionInfo()
        val connectionProps = mapOf(
            "connection_type" to connectionInfo.connectionType.loggingType,
            "connection_name" to connectionInfo.connectionType.loggingName,
            "downstream_bandwidth" to connectionInfo.linkDownstreamBandwidthKbps,
            "upstream_bandwidth" to connectionInfo.linkUpstreamBandwidthKbps
        )

        // The maps are joined with plus, and a later key replaces an earlier one. The order is
        // context, connection, device, user, then params, so a caller passing "user_id" in params
        // overrides the session value.
        val properties = mapOf(
            "event_category" to category,
            "event" to name,
            "client_id" to appState.clientId,
            "session_start" to appState.createdAt,
            "subsession_id" to subSessionState.subSessionId,
            "master_session_id" to subSessionState.subSessionId,
            "subsession_start" to subSessionState.subSessionStart,
            "orientation" to deviceConfiguration.orientation.slug,
            "timestamp" to ShowmaxDate.getNow(),
            "version" to environmentInfo.appVersion
        ) + connectionProps + mapOf(
            "device_code" to deviceCode.get(),
            "picture_in_picture" to pictureInPictureMode.isEnabled(),
            "build_version_sdk" to getSdkVersion(),
            "store" to "google",
            "advertising_id" to adIdsProvider.advertisingId
        ) + userProps + params

        // customParams are kept apart from the merged properties and passed on exactly as the
        // caller gave them.
        return Event(
            params = properties,
            customParams = customParams,
            priority = priority
        )
    }

    companion object {}
}
