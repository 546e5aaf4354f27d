/*
 * Converts analytics events in both directions between the typed Event hierarchy and the flat
 * RealmEvent record used for storage. The public toRealmEvent copies the shared header fields,
 * then picks a private overload by the event's runtime subclass, which adds that subtype's fields
 * to the same record. toEvent goes the other way: it chooses a builder by the stored category
 * string, and each builder starts from createGenericEvent for the shared fields. The only state is
 * the injected logger, which most methods use for debug tracing and for error lines on
 * unrecognised input.
 */
package com.raltemex.app.data.model.log.util;

import android.support.annotation.NonNull;

import com.raltemex.app.data.model.log.AppEvent;
import com.raltemex.app.data.model.log.ErrorEvent;
import com.raltemex.app.data.model.log.Event;
import com.raltemex.app.data.model.log.NavEvent;
import com.raltemex.app.data.model.log.PlaybackEvent;
import com.raltemex.app.data.model.log.RealmEvent;
import com.raltemex.app.data.model.log.UserEvent;
import com.raltemex.lib.log.Logger;

public class EventUtils {
    /**
     * Simple class name, prefixed to every log line so messages can be traced to this converter.
     */
    private static final String TAG = EventUtils.class.getSimpleName();

    private final Logger logger;

    /**
     * Package-private, so instances come from EventUtils_Factory in this package. The logger must
     * be non-null, because both public methods call it before doing any work.
     */
    EventUtils(Logger logger) {
        this.logger = logger;
    }

    /**
     * Always returns a new record. If the event is not one of the five known subclasses, including
     * a plain Event, the record carries only the header fields copied above, and an error is
     * logged.
     */
    public RealmEvent toRealmEvent(@NonNull Event event) {
        logger.d(String.format("[%s]::[toRealmEvent]::[Event]", TAG));

        RealmEvent realmEvent = new RealmEvent();
        realmEvent.setTimestampInSeconds(event.getTimestampInSeconds());

        realmEvent.setVersion(event.getVersion());

        realmEvent.setEventCategory(event.getEventCategory());
        realmEvent.setEvent(event.getEvent());

        realmEvent.setUserId(event.getUserId());
        realmEvent.setClientId(event.getClientId());
        realmEvent.setMessage(event.getMessage());
        realmEvent.setSubscriptionStatus(event.getSubscriptionStatus());
        realmEvent.setOrientation(event.getOrientation());
        realmEvent.setTrialSubscription(event.getTrialSubscription());

        // The casts pick the matching two-argument overload at compile time, because Java resolves
        // overloads by static type and not by runtime type. Because this is an else-if chain, at
        // most one overload runs per call.
        if (event instanceof AppEvent) {
            toRealmEvent(realmEvent, ((AppEvent) event));
        } else if (event instanceof ErrorEvent) {
            toRealmEvent(realmEvent, ((ErrorEvent) event));
        } else if (event instanceof NavEvent) {
            toRealmEvent(realmEvent, ((NavEvent) event));
        } else if (event instanceof PlaybackEvent) {
            toRealmEvent(realmEvent, ((PlaybackEvent) event));
        } else if (event instanceof UserEvent) {
            toRealmEvent(realmEvent, ((UserEvent) event));

        } else {
            logger.e(String.format("[%s]::[toRealmEvent]::[undefined event]", TAG));
        }
        return realmEvent;
    }

    /**
     * Picks the subclass by an exact, case-sensitive match on the category string. The literal is
     * on the left of each equals call, so a null category reaches the else branch instead of
     * throwing. For example, "Nav" goes to toNavEvent, while "nav" or null goes to the generic
     * fallback.
     */
    public Event toEvent(@NonNull RealmEvent event) {
        logger.d(String.format("[%s]::[toEvent]", TAG));

        Event reconstructedEvent;
        if ("App".equals(event.getEventCategory())) {
            reconstructedEvent = toAppEvent(event);

        } else if ("Error".equals(event.getEventCategory())) {
            reconstructedEvent = toErrorEvent(event);

        } else if ("Nav".equals(event.getEventCategory())) {
            reconstructedEvent = toNavEvent(event);

        } else if ("Playback".equals(event.getEventCategory())) {
            reconstructedEvent = toPlaybackEvent(event);

        } else if ("User".equals(event.getEventCategory())) {
            reconstructedEvent = toUserEvent(event);

        } else {
            // The fallback copies only version, clientId, userId and subscriptionStatus. Unlike
            // createGenericEvent, it skips orientation and trialSubscription, and it carries no
            // value from getEvent.
            logger.e(String.format("[%s]::[toEvent]::[undefined eventCategory]", TAG));
            reconstructedEvent = new Event();
            reconstructedEvent.setVersion(event.getVersion());

            reconstructedEvent.setClientId(event.getClientId());
            reconstructedEvent.setUserId(event.getUserId());
            reconstructedEvent.setSubscriptionStatus(event.getSubscriptionStatus());
        }

        // Set after the branches so that every path, the fallback included, gets a timestamp and
        // message; the typed builders do not copy these two themselves.
        reconstructedEvent.setTimestampInSeconds(event.getTimestampInSeconds());
        reconstructedEvent.setMessage(event.getMessage());

        return reconstructedEvent;
    }

    /**
     * Each settings object is split into separate current and previous columns. A null
     * SettingsHash leaves its two columns unset; toAppEvent later rebuilds a hash only when at
     * least one of those columns is non-null.
     */
    private void toRealmEvent(RealmEvent realmEvent, AppEvent event) {
        logger.d(String.format("[%s]::[toRealmEvent]::[AppEvent]", TAG));
        realmEvent.setCurrentLanguage(event.getCurrentLanguage());
        realmEvent.setPreviousLanguage(event.getPreviousLanguage());

        AppEvent.SettingsHash currentSettings = event.getCurrentSettings();
        if (currentSettings != null) {
            realmEvent.setCurrentSettingsAutoAdvance(currentSettings.autoAdvance());
            realmEvent.setCurrentSettingsStreamingCapabilities(currentSettings.streamingCapabilities());
        }

        AppEvent.SettingsHash previousSettings = event.getPreviousSettings();
        if (previousSettings != null) {
            realmEvent.setPreviousSettingsAutoAdvance(previousSettings.autoAdvance());
            realmEvent.setPreviousSettingsStreamingCapabilities(previousSettings.streamingCapabilities());
        }
    }

    /**
     * Writes the same four columns that toErrorEvent reads back.
     */
    private void toRealmEvent(RealmEvent realmEvent, ErrorEvent event) {
        logger.d(String.format("[%s]::[toRealmEvent]::[ErrorEvent]", TAG));
        realmEvent.setHttpCode(event.getHttpCode());
        realmEvent.setUrl(event.getUrl());
        realmEvent.setSeverity(event.getSeverity());
        realmEvent.setScreen(event.getScreen());
    }

    /**
     * Writes fourteen fields that toNavEvent reads back one for one in the same order, so any
     * field added on one side needs a matching change on the other to survive a round trip.
     */
    private void toRealmEvent(RealmEvent realmEvent, NavEvent event) {
        logger.d(String.format("[%s]::[toRealmEvent]::[NavEvent]", TAG));
        realmEvent.setKeyword(event.getKeyword());
        realmEvent.setFilters(event.getFilters());
        realmEvent.setAudioLanguage(event.getAudioLanguage());
        realmEvent.setCount(event.getCount());
        realmEvent.setCategory(event.getCategory());
        // assetId, audioLanguage and videoUsage share columns with the playback and user mappings.
        // Only one overload runs per record, so the values do not overwrite each other.
        realmEvent.setAssetId(event.getAssetId());
        realmEvent.setVideoUsage(event.getVideoUsage());
        realmEvent.setResumePosition(event.getResumePosition());
        realmEvent.setSource(event.getSource());
        realmEvent.setQuality(event.getQuality());
        realmEvent.setQualityPreselected(event.getQualityPreselected());
        realmEvent.setAction(event.getAction());
        realmEvent.setEncoding(event.getEncoding());
        realmEvent.setResult(event.getResult());
    }

    /**
     * profile, previousProfile and throughput are stored exactly as given, zero included. The
     * zero-to-null conversion happens only on the read side, in toPlaybackEvent.
     */
    private void toRealmEvent(RealmEvent realmEvent, PlaybackEvent event) {
        logger.d(String.format("[%s]::[toRealmEvent]::[PlaybackEvent]", TAG));
        realmEvent.setAssetId(event.getAssetId());
        realmEvent.setVideoId(event.getVideoId());
        realmEvent.setSessionId(event.getSessionId());
        realmEvent.setAssetDuration(event.getAssetDuration());
        realmEvent.setPosition(event.getPosition());
        realmEvent.setPreviousPosition(event.getPreviousPosition());
        realmEvent.setStartupTime(event.getStartupTime());
        realmEvent.setSubtitlesId(event.getSubtitlesId());
        realmEvent.setSubtitlesLanguage(event.getSubtitlesLanguage());
        realmEvent.setAudioLanguage(event.getAudioLanguage());
        realmEvent.setProfile(event.getProfile());
        realmEvent.setPreviousProfile(event.getPreviousProfile());
        realmEvent.setThroughput(event.getThroughput());
        realmEvent.setFullscreen(event.isFullscreen());
        realmEvent.setPlayerState(event.getPlayerState());
        realmEvent.setPlaybackType(event.getPlaybackType());
        realmEvent.setVideoUsage(event.getVideoUsage());
        realmEvent.setStreamingProtocol(event.getStreamingProtocol());
        realmEvent.setDrm(event.getDrm());
    }

    /**
     * assetId goes into the same column that the nav and playback mappings use.
     */
    private void toRealmEvent(RealmEvent realmEvent, UserEvent event) {
        logger.d(String.format("[%s]::[toRealmEvent]::[UserEvent]", TAG));
        realmEvent.setPaymentInstrument(event.getPaymentInstrument());
        realmEvent.setProduct(event.getProduct());
        realmEvent.setDays(event.getDays());
        realmEvent.setAssetId(event.getAssetId());
    }

    /**
     * Starts from createGenericEvent plus the stored event value. A SettingsHash is rebuilt only
     * if at least one of its two columns is non-null. For example, autoAdvance true with
     * streamingCapabilities null gives a hash built with a null capability, while both null means
     * setCurrentSettings is never called.
     */
    private AppEvent toAppEvent(@NonNull RealmEvent event) {
        logger.d(String.format("[%s]::[toAppEvent]", TAG));
        AppEvent appEvent = new AppEvent(createGenericEvent(event), event.getEvent());

        appEvent.setCurrentLanguage(event.getCurrentLanguage());
        appEvent.setPreviousLanguage(event.getPreviousLanguage());

        Boolean currentSettingsAutoAdvance = event.getCurrentSettingsAutoAdvance();
        Long currentSettingsStreamingCapabilities = event.getCurrentSettingsStreamingCapabilities();
        if (currentSettingsAutoAdvance != null || currentSettingsStreamingCapabilities != null) {
            appEvent.setCurrentSettings(new AppEvent.SettingsHash.Builder()
                    .autoAdvance(currentSettingsAutoAdvance)
                    .streamingCapabilities(currentSettingsStreamingCapabilities)
                    .build());
        }

        Boolean previousSettingsAutoAdvance = event.getPreviousSettingsAutoAdvance();
        Long previousSettingsStreamingCapabilities = event.getPreviousSettingsStreamingCapabilities();
        if (previousSettingsAutoAdvance != null || previousSettingsStreamingCapabilities != null) {
            appEvent.setPreviousSettings(new AppEvent.SettingsHash.Builder()
                    .autoAdvance(previousSettingsAutoAdvance)
                    .streamingCapabilities(previousSettingsStreamingCapabilities)
                    .build());
        }

        return appEvent;
    }

    /**
     * Reads back the four columns written by the ErrorEvent overload.
     */
    private ErrorEvent toErrorEvent(@NonNull RealmEvent event) {
        logger.d(String.format("[%s]::[toErrorEvent]", TAG));
        ErrorEvent errorEvent = new ErrorEvent(createGenericEvent(event), event.getEvent());

        errorEvent.setHttpCode(event.getHttpCode());
        errorEvent.setUrl(event.getUrl());
        errorEvent.setSeverity(event.getSeverity());
        errorEvent.setScreen(event.getScreen());

        return errorEvent;
    }

    private NavEvent toNavEvent(@NonNull RealmEvent event) {
        logger.d(String.format("[%s]::[toNavEvent]", TAG));
        NavEvent navEvent = new NavEvent(createGenericEvent(event), event.getEvent());

        navEvent.setKeyword(event.getKeyword());
        navEvent.setFilters(event.getFilters());
        navEvent.setAudioLanguage(event.getAudioLanguage());
        navEvent.setCount(event.getCount());
        navEvent.setCategory(event.getCategory());
        navEvent.setAssetId(event.getAssetId());
        navEvent.setVideoUsage(event.getVideoUsage());
        navEvent.setResumePosition(event.getResumePosition());
        navEvent.setSource(event.getSource());
        navEvent.setQuality(event.getQuality());
        navEvent.setQualityPreselected(event.getQualityPreselected());
        navEvent.setAction(event.getAction());
        navEvent.setEncoding(event.getEncoding());
        navEvent.setResult(event.getResult());

        return navEvent;
    }

    /**
     * The constructor takes asset, video and session ids, playback type, usage, protocol, drm,
     * position and duration directly; the remaining playback fields are applied through setters
     * afterwards.
     */
    private PlaybackEvent toPlaybackEvent(@NonNull RealmEvent event) {
        logger.d(String.format("[%s]::[toPlaybackEvent]", TAG));
        PlaybackEvent playbackEvent = new PlaybackEvent(createGenericEvent(event), event.getEvent(),
                event.getAssetId(), event.getVideoId(), event.getSessionId(),
                event.getPlaybackType(), event.getVideoUsage(), event.getStreamingProtocol(),
                event.getDrm(), event.getPosition(), event.getAssetDuration());

        playbackEvent.setPreviousPosition(event.getPreviousPosition());
        playbackEvent.setStartupTime(event.getStartupTime());

        playbackEvent.setSubtitlesId(event.getSubtitlesId());
        playbackEvent.setSubtitlesLanguage(event.getSubtitlesLanguage());
        playbackEvent.setAudioLanguage(event.getAudioLanguage());

        /* A stored zero is treated as an unset value. */
        playbackEvent.setProfile(checkAgainstZero(event.getProfile()));
        playbackEvent.setPreviousProfile(checkAgainstZero(event.getPreviousProfile()));
        playbackEvent.setThroughput(checkAgainstZero(event.getThroughput()));

        // The read side calls getFullscreen on the record, while the write side took the value
        // from isFullscreen on PlaybackEvent.
        playbackEvent.setFullscreen(event.getFullscreen());
        playbackEvent.setPlayerState(event.getPlayerState());

        return playbackEvent;
    }

    /**
     * Checks for null first, because comparing a null Float with 0f would unbox it and throw a
     * NullPointerException. Traced: 0f gives null, -0f also gives null because it equals 0f, 1.5f
     * is returned unchanged, and null stays null.
     */
    private static Float checkAgainstZero(Float rendition) {
        return rendition != null && rendition == 0f ? null : rendition;
    }

    private UserEvent toUserEvent(@NonNull RealmEvent event) {
        logger.d(String.format("[%s]::[toUserEvent]", TAG));
        UserEvent userEvent = new UserEvent(createGenericEvent(event), event.getEvent());

        userEvent.setPaymentInstrument(event.getPaymentInstrument());
        userEvent.setProduct(event.getProduct());
        userEvent.setDays(event.getDays());
        userEvent.setAssetId(event.getAssetId());

        return userEvent;
    }

    /**
     * Copies the six header fields into a fresh Event that serves as the base for every typed
     * constructor. Timestamp and message are left out here because toEvent sets them after its
     * branches.
     */
    private static Event createGenericEvent(RealmEvent realmEvent) {
        Event event = new Event();
        event.setVersion(realmEvent.getVersion());
        event.setUserId(realmEvent.getUserId());
        event.setClientId(realmEvent.getClientId());
        event.setSubscriptionStatus(realmEvent.getSubscriptionStatus());
        event.setOrientation(realmEvent.getOrientation());
        event.setTrialSubscription(realmEvent.getTrialSubscription());
        return event;
    }
}
