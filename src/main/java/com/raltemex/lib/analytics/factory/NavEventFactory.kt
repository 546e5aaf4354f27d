package com.raltemex.lib.analytics.factory

import com.raltemex.lib.analytics.Event
import com.raltemex.lib.analytics.constant.ActionSource
import com.raltemex.lib.analytics.constant.DrmType
import com.raltemex.lib.analytics.constant.ProfileField
import com.raltemex.lib.analytics.constant.ProfileScreen
import com.raltemex.lib.analytics.constant.StreamingProtocol
import com.raltemex.lib.analytics.constant.ValidationSide
import com.raltemex.lib.analytics.constant.WidevineVariant
import com.raltemex.lib.info.UserSessionStore

class NavEventFactory(
    private val genericEventFactory: GenericEventFactory,
    private val generalLogEventFactory: LogEventFactory,
    private val userSessionStore: UserSessionStore
) {
    fun mainMenuNotifications(unreadCount: Int) =
        genericEventFactory
            .createEvent(
                "Nav",
                "MainMenu",
                mapOf(
                    "action" to "notifications",
                    "unread_count" to unreadCount,
                    "screen" to "MoreToWatch"
                )
            )

    /**
     * The kids-profile check reads userSessionStore.current on every call, so the action follows
     * whichever profile is active at that moment.
     */
    fun downloads(screen: String?) = mainMenu(
        if (userSessionStore.current.isKidOrAdultRated()) {
            "kids_downloads"
        } else {
            "downloads"
        },
        screen)

    fun exitKidsMode() = mainMenu("exit_kids_mode", "MoreToWatch")

    fun home() = mainMenu("home", "MyHome")

    fun help(screen: String) = mainMenu("help", screen)

    /**
     * This emits "home" for non-kids profiles, the same action as home(), but with a null screen
     * instead of "MyHome".
     */
    fun kidsHome() = mainMenu(if (userSessionStore.current.isKidOrAdultRated()) {
        "kids_home"
    } else {
        "home"
    })

    fun kidsMode() = mainMenu("kids_mode", "MoreToWatch")

    fun manageProfiles() = mainMenu("manage_profiles", "WhosWatching")

    fun moreToWatch() = mainMenu("more_to_watch")

    fun movies() = mainMenu("movies")

    fun myAccount(screen: String?) = mainMenu("my_account", screen)

    fun myHome() = mainMenu("my_home")

    fun newSection() = mainMenu("new_section")

    fun parentalControl() = mainMenu("parental_control", "WhosWatching")

    fun privacyCookies(screen: String) = mainMenu("privacy_cookies", screen)

    fun profiles(screen: String?) = mainMenu("profiles", screen)

    fun recentlyWatched(screen: String?) = mainMenu("recently_watched", screen)

    fun search() = mainMenu("search")

    fun settings(screen: String) = mainMenu("settings", screen)

    /**
     * Any key other than Back is reported as "Left".
     */
    fun mainMenuShown(screenName: String, isBackKey: Boolean) =
        genericEventFactory
            .createEvent(
                "Nav",
                "MainMenuShown",
                mapOf(
                    "screen" to screenName,
                    "key_pressed" to if (isBackKey) "Back" else "Left"
                )
            )

    fun signInInteract(screenName: String) =
        genericEventFactory
            .createEvent(
                "Nav",
                "ScreenInteract",
                mapOf(
                    "screen" to screenName,
                    "action" to "SignIn"
                )
            )

    fun signOut(screen: String) = mainMenu("sign_out", screen)

    fun sport() = mainMenu("sport")

    fun tvSeries() = mainMenu("tv_series")

    fun watchlist(screen: String?) = mainMenu("watchlist", screen)

    /**
     * Both keys are always present. When no screen is given, it is stored as null.
     */
    fun mainMenu(action: String?, screen: String? = null): Event {
        return genericEventFactory.createEvent("Nav",
                "MainMenu",
                mapOf("action" to action,
                        "screen" to screen))
    }

    fun screenInteract(screen: String, action: String): Event {
        return genericEventFactory.createEvent("Nav",
                "ScreenInteract",
                mapOf("screen" to screen,
                        "action" to action))
    }

    fun assetDownload(assetId: String, source: ActionSource, screen: String?) = genericEventFactory.createEvent(
            "Nav",
            "AssetDownload",
            mapOf(
                "asset_id" to assetId,
                "source" to source.slug,
                "screen" to screen

            )
    )

    fun myList() =
        mainMenu(
            if (userSessionStore.current.isKidOrAdultRated()) "my_kids_list" else "my_list"
        )

    fun bannerClick(screen: String, slug: String) =
        genericEventFactory
            .createEvent(
                "Nav",
                "ScreenInteract",
                mapOf(
                    "screen" to screen,
                    "action" to "BannerClick",
                    "slug" to slug
                )
            )

    fun myEvents(screen: String?) = mainMenu("my_events", screen)

    /**
     * Log events are built by generalLogEventFactory.custom rather than genericEventFactory.
     */
    fun beforePlayback(assetId: String,
                       videoId: String?,
                       videoUsage: String,
                       playbackType: String,
                       player: String,
                       isRoaming: Boolean): Event {
        return generalLogEventFactory.custom("BeforePlayback",
                mutableMapOf("asset_id" to assetId,
                        "video_id" to videoId,
                        "video_usage" to videoUsage,
                        "playback_type" to playbackType,
                        "player" to player,
                        "is_roaming" to isRoaming))
    }

    fun offlineInfo(uri: String,
                    keyId: String,
                    remainingLicense: Long,
                    remainingPlaybackLicense: Long): Event {
        return generalLogEventFactory.custom("OfflineInfo",
                mutableMapOf("uri" to uri,
                        "key_id" to keyId,
                        "remaining_license" to remainingLicense,
                        "remaining_playback_license" to remainingPlaybackLicense))
    }

    fun contentClick(screen: String,
                     action: String,
                     assetId: String,
                     rowPosition: Int? = null,
                     columnPosition: Int? = null,
                     rowType: String? = null,
                     scenario: String? = null,
                     recommendationId: String? = null,
                     seedAssetId: String? = null,
                     rootRequestId: String? = null,
                     slug: String? = null,
                     params: Map<String, Any?> = mapOf()): Event {
        // Caller params go in after the fixed keys, so a params entry overwrites screen, action,
        // asset_id or any other fixed key of the same name. The fixed keys are stored even when
        // null, so they always appear in the map unless params replaces them.
        val map = mutableMapOf<String, Any?>().apply {
            put("screen", screen)
            put("action", action)
            put("asset_id", assetId)
            put("row_position", rowPosition)
            put("column_position", columnPosition)
            put("row_type", rowType)
            put("scenario", scenario)
            put("recommendation_id", recommendationId)
            put("root_request_id", rootRequestId)
        }.also { it.putAll(params) }.let {
            // seed_asset_id and slug are added after params and only when non-null. A non-null
            // argument overrides a params entry with the same key, while a null one leaves that
            // entry in place.
            if (seedAssetId != null) {
                it.put("seed_asset_id", seedAssetId)
            }
            if (slug != null) {
                it.put("slug", slug)
            }
            it
        }

        return genericEventFactory.createEvent("Nav",
                "ContentClick",
                map)
    }

    /**
     * A ContentClick event that also names where on the screen the click happened. The
     * placement fields go in before extraParams, so an extraParams entry of the same key wins.
     */
    fun createEvent(
        screenName: String,
        action: String,
        assetId: String,
        placementRow: Int? = null,
        placementPosition: Int? = null,
        recommendationReason: String? = null,
        placementType: String? = null,
        seedAssetId: String? = null,
        placement: String? = null,
        extraParams: Map<String, Any?> = mapOf()
    ): Event = contentClick(
        screenName,
        action,
        assetId,
        rowPosition = placementRow,
        columnPosition = placementPosition,
        seedAssetId = seedAssetId,
        params = mapOf(
            "placement" to placement,
            "placement_type" to placementType,
            "recommendation_reason" to recommendationReason
        ) + extraParams
    )

    /**
     * The asset id is emitted under seed_asset_id. promotion_type is passed on as the array
     * itself.
     */
    fun playerPromoDisplay(assetId: String, count: Int, promotionType: Array<String>, promotionPlacement: String): Event {
        return genericEventFactory.createEvent("Nav",
                "PlayerContentPromoDisplay",
                mapOf("count" to count,
                        "promotion_type" to promotionType,
                        "promotion_placement" to promotionPlacement,
                        "seed_asset_id" to assetId))
    }

    /**
     * The event name comes from the caller, not a fixed constant. Unlike contentClick, the
     * optional fields are left out entirely when null rather than stored as null entries.
     */
    fun keywordSearch(name: String, keyword: String, filters: Map<String, String>, count: Int, searchedIn: String?, voiceSearchEnabled: Boolean?, isFromRecentlySearched: Boolean? = null): Event {
        val map = mutableMapOf<String, Any?>().apply {
            put("keyword", keyword)
            put("filters", filters)
            put("count", count)
        }.let {
            if (searchedIn != null) it.put("searched_in", searchedIn)
            if (voiceSearchEnabled != null) it.put("voice_search_enabled", voiceSearchEnabled)
            if (isFromRecentlySearched != null) it.put("is_from_recently_searched", isFromRecentlySearched)

            it
        }
        return genericEventFactory.createEvent("Nav",
                name,
                map)
    }

    fun contentLoaded(screen: String, requestId: String): Event {
        return genericEventFactory.createEvent(
                "Nav",
                "ContentLoaded",
                mutableMapOf("screen" to screen, "root_request_id" to requestId)
        )
    }

    /**
     * In `safeMap + mapOf(...)` the right-hand map wins, so reason, result, screen and
     * seconds_to_action always replace same-named keys from safeMap, even with null. dialog_id
     * goes into the separate fourth map together with unsafeMap and likewise overrides any
     * dialog_id already in it.
     */
    fun errorDialog(dialogId: String?, result: String?, reason: String?, screen: String?, secondsToAction: Long? = null, safeMap: Map<String, Any?> = mapOf(), unsafeMap: Map<String, Any?> = mapOf()): Event {
        return genericEventFactory.createEvent(
                "Nav",
                "ErrorDialog",
                safeMap +
                    mapOf("reason" to reason,
                            "result" to result,
                            "screen" to screen,
                            "seconds_to_action" to secondsToAction),
                unsafeMap +
                    ("dialog_id" to dialogId))
    }

    /**
     * The screen is fixed to "SignOut", and the caller supplies only the action.
     */
    fun signOutAction(action: String): Event {
        return screenInteract("SignOut", action)
    }

    fun welcomeBrowse() = screenInteract("Welcome", "Browse")

    /**
     * encoding is sent as its slug, but streaming_protocol and drm are sent as enum constant
     * names. Renaming those constants therefore changes the values that get emitted.
     * packaging_task_id travels in the second map, separate from the other fields.
     */
    fun downloadStarted(
        downloadId: String,
        packagingTaskId: String,
        videoId: String,
        assetId: String,
        quality: String?,
        qualityPreselected: Boolean,
        audioLang: String?,
        encoding: WidevineVariant,
        streamingProtocol: StreamingProtocol,
        drm: DrmType
    ) = genericEventFactory.createEvent(
        "Nav",
        "DownloadStarted",
        mapOf(
            "local_download_id" to downloadId,
            "asset_id" to assetId,
            "quality" to quality,
            "quality_preselected" to qualityPreselected,
            "audio_lang" to audioLang,
            "encoding" to encoding.slug,
            "streaming_protocol" to streamingProtocol.name,
            "drm" to drm.name,
            "video_id" to videoId
        ),
        mapOf(
            "packaging_task_id" to packagingTaskId
        )
    )

    fun welcomeSignIn() = screenInteract("Welcome", "SignIn")

    /**
     * All three values may be null and are stored as null entries.
     */
    fun episodeExpandView(seriesId: String?, episodeId: String?, action: String?): Event {
        return genericEventFactory.createEvent(
            "Nav",
            "EpisodeExpandView",
            mapOf(
                "series_id" to seriesId,
                "episode_id" to episodeId,
                "action" to action
            )
        )
    }

    fun episodeCollapse(seriesId: String, episodeId: String) =
        episodeExpandView(seriesId, episodeId, "collapse")

    fun episodeAction(seriesId: String, episodeId: String) =
        episodeExpandView(seriesId, episodeId, "expand")

    /**
     * The action argument is emitted under the "result" key, not "action".
     */
    fun dialogEvent(dialogId: String, action: String, reason: String?, screenName: String, secondsToAction: Long) = errorDialog(dialogId, action, reason, screenName, secondsToAction)

    fun dialogDismiss(dialogId: String, reason: String?, screenName: String, secondsToAction: Long) = errorDialog(dialogId, "dismiss", reason, screenName, secondsToAction)

    /**
     * No secondsToAction is passed, so seconds_to_action is null for display events. The
     * stacktrace goes only in the unsafe map.
     */
    fun dialogDisplay(dialogId: String, stacktrace: String?, screenName: String, assetId: String?, reason: String?, message: String?, silent: Boolean) =
        errorDialog(
            dialogId,
            "display",
            reason,
            screenName,
            safeMap = mapOf(
                "asset_id" to assetId,
                "message" to message,
                "silent" to silent
            ),
            unsafeMap = mapOf("stacktrace" to stacktrace))

    fun dialogFeedback(dialogId: String, screenName: String, reason: String?) =
        errorDialog(dialogId, "feedback", reason, screenName)

    fun dialogFeedbackImpossible(dialogId: String, screenName: String, reason: String?) =
        errorDialog(dialogId, "feedback_impossible", reason, screenName)

    fun backButton(screenName: String, isAppButton: Boolean, isLoading: Boolean = false): Event {
        return genericEventFactory.createEvent("Nav",
                "ScreenInteract",
                mapOf("is_app_button" to isAppButton,
                        "is_loading" to isLoading,
                        "screen" to screenName,
                        "action" to "BackButton"))
    }

    /**
     * The work is done on a copy, so the caller's map is never modified. The
     * external_content_click key is dropped, and action is always forced to "asset_detail",
     * overwriting any value passed in.
     */
    fun externalContentClick(externalParams: Map<String, Any?>): Event {
        return genericEventFactory.createEvent("Nav",
                "ExternalContentClick",
                externalParams.toMutableMap().apply {
                    remove("external_content_click")
                    put("action", "asset_detail")
                })
    }

    /**
     * fields is always a one-element list holding the slug of the single field.
     */
    fun validationFormError(
            screen: String,
            errorType: ValidationSide,
            field: ProfileField,
            formType: ProfileScreen,
            message: String?,
            reason: String? = null) = genericEventFactory.createEvent(
            "Nav",
                "ValidationFormErrorShown",
                mutableMapOf(
                        "screen" to screen,
                        "error_type" to errorType.slug,
                        "fields" to listOf(field.slug),
                        "form_type" to formType.slug,
                        "message" to message,
                        "reason" to reason
                )

    )

    fun about(screen: String) = mainMenu("about", screen)

    fun browse() = mainMenu("browse")

    fun consent(screen: String) = mainMenu("consent", screen)

    companion object
}
