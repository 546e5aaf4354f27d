/*
 * Defines the Realm database row for one logged event: a required Long primary key, fifty-two
 * boxed or String columns that may hold null, and one primitive boolean. Each public getter and
 * setter forwards to a matching realmGet$ or realmSet$ accessor, and those accessors read or write
 * the plain fields. On an unmanaged instance made with new, that chain ends in the fields. Once
 * Realm manages the object, its generated proxy subclass overrides the accessors, so the same
 * public calls read and write the stored row instead. Six setters return the instance so calls can
 * be chained; the rest return nothing.
 */
package com.raltemex.app.data.model.log;

import io.realm.RealmEventRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;

/**
 * Extending RealmObject makes this a Realm model class. A managed instance is confined to the
 * thread whose Realm produced it, and any setter called on it must run inside a write transaction
 * or Realm throws IllegalStateException. Unmanaged instances have neither limit, because their
 * setters only assign fields.
 */
public class RealmEvent extends RealmObject implements RealmEventRealmProxyInterface {

    @PrimaryKey
    @Required
    private Long             id;
    /**
     * Boxed types let every column from here on store null. An event fills only the fields that
     * apply to it, and the rest stay null rather than zero or false.
     */
    private Long             timestampInSeconds;
    private String           version;
    private String           eventCategory;
    private String           event;
    private String           userId;
    private String           clientId;
    private String           message;
    private String           currentLanguage;
    private String           previousLanguage;
    /**
     * Boolean columns here have three states: null when unset, otherwise true or false.
     */
    private Boolean          currentSettingsAutoAdvance;
    private Boolean          previousSettingsAutoAdvance;
    private Long             currentSettingsStreamingCapabilities;
    private Long             previousSettingsStreamingCapabilities;
    /**
     * Integer rather than int, so an event that records no code reads back null rather than 0.
     */
    private Integer          httpCode;
    private String           url;
    private String           severity;
    private String           screen;
    private String           keyword;
    private String           filters;
    private String           audioLanguage;
    /**
     * The column is named subtitleLanguage, but the public accessors are getSubtitlesLanguage and
     * setSubtitlesLanguage. The Realm column and the realmGet$/realmSet$ pair follow the field
     * name, so queries must say subtitleLanguage.
     */
    private String           subtitleLanguage;
    private Integer          count;
    private String           category;
    private String           videoId;
    private String           sessionId;
    private Long             assetDuration;
    private Long             position;
    private Long             previousPosition;
    /**
     * Float columns store single precision. A double from the caller must be narrowed: 1.25 stays
     * exact, while 0.1 becomes the nearest float.
     */
    private Float            startupTime;
    private String           subtitlesId;
    private Float            profile;
    private Float            previousProfile;
    private Float            throughput;
    private Boolean          fullscreen;
    private String           playerState;
    private String           paymentInstrument;
    private String           product;
    private String           days;
    private String           assetId;
    private String           playbackType;
    private String           action;
    private String           videoUsage;
    private String           subscriptionStatus;
    private String           streamingProtocol;
    private String           drm;
    private Long             resumePosition;
    private String           source;
    private String           quality;
    private Boolean          qualityPreselected;
    /**
     * This is the only primitive column. Realm treats it as non-nullable, so an event that never
     * sets it stores false, and it never reads back as null.
     */
    private boolean          trialSubscription;
    private String           orientation;
    private String           encoding;
    private String           result;

    /**
     * A plain new RealmEvent() is not a RealmObjectProxy, because this class implements only the
     * proxy interface. The branch is therefore skipped, and the object stays unmanaged until it is
     * copied into a Realm. The branch runs only when Realm builds its own subclass.
     */
    public RealmEvent() {
        // Managed proxies need their Realm context attached on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$id rather than the field so that, on a managed proxy, the override
     * fetches the stored value; reading the field directly would bypass that override. Every
     * getter below follows the same pattern.
     */
    public Long getId() {
        return realmGet$id();
    }

    /**
     * Realm does not let a managed object's primary key change once the row exists, so this setter
     * is for preparing unmanaged events before they are stored.
     */
    public void setId(Long id) {
        realmSet$id(id);
    }

    public Long getTimestampInSeconds() {
        return realmGet$timestampInSeconds();
    }

    public void setTimestampInSeconds(Long timestampInSeconds) {
        realmSet$timestampInSeconds(timestampInSeconds);
    }

    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    public String getEventCategory() {
        return realmGet$eventCategory();
    }

    public void setEventCategory(String eventCategory) {
        realmSet$eventCategory(eventCategory);
    }

    public String getEvent() {
        return realmGet$event();
    }

    public void setEvent(String event) {
        realmSet$event(event);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getClientId() {
        return realmGet$clientId();
    }

    public void setClientId(String clientId) {
        realmSet$clientId(clientId);
    }

    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public String getCurrentLanguage() {
        return realmGet$currentLanguage();
    }

    public void setCurrentLanguage(String currentLanguage) {
        realmSet$currentLanguage(currentLanguage);
    }

    public String getPreviousLanguage() {
        return realmGet$previousLanguage();
    }

    public void setPreviousLanguage(String previousLanguage) {
        realmSet$previousLanguage(previousLanguage);
    }

    /**
     * Callers that unbox this result into a boolean throw NullPointerException when the column was
     * never set.
     */
    public Boolean getCurrentSettingsAutoAdvance() {
        return realmGet$currentSettingsAutoAdvance();
    }

    public void setCurrentSettingsAutoAdvance(Boolean currentSettingsAutoAdvance) {
        realmSet$currentSettingsAutoAdvance(currentSettingsAutoAdvance);
    }

    public Boolean getPreviousSettingsAutoAdvance() {
        return realmGet$previousSettingsAutoAdvance();
    }

    public void setPreviousSettingsAutoAdvance(Boolean previousSettingsAutoAdvance) {
        realmSet$previousSettingsAutoAdvance(previousSettingsAutoAdvance);
    }

    public Long getCurrentSettingsStreamingCapabilities() {
        return realmGet$currentSettingsStreamingCapabilities();
    }

    public void setCurrentSettingsStreamingCapabilities(Long currentSettingsStreamingCapabilities) {
        realmSet$currentSettingsStreamingCapabilities(currentSettingsStreamingCapabilities);
    }

    public Long getPreviousSettingsStreamingCapabilities() {
        return realmGet$previousSettingsStreamingCapabilities();
    }

    public void setPreviousSettingsStreamingCapabilities(Long previousSettingsStreamingCapabilities) {
        realmSet$previousSettingsStreamingCapabilities(previousSettingsStreamingCapabilities);
    }

    /**
     * May return null, so comparing the result with == against a number unboxes it and throws when
     * no code was recorded.
     */
    public Integer getHttpCode() {
        return realmGet$httpCode();
    }

    public void setHttpCode(Integer httpCode) {
        realmSet$httpCode(httpCode);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getSeverity() {
        return realmGet$severity();
    }

    public void setSeverity(String severity) {
        realmSet$severity(severity);
    }

    public String getScreen() {
        return realmGet$screen();
    }

    public void setScreen(String screen) {
        realmSet$screen(screen);
    }

    public String getKeyword() {
        return realmGet$keyword();
    }

    public void setKeyword(String keyword) {
        realmSet$keyword(keyword);
    }

    public String getFilters() {
        return realmGet$filters();
    }

    public void setFilters(String filters) {
        realmSet$filters(filters);
    }

    public String getAudioLanguage() {
        return realmGet$audioLanguage();
    }

    public void setAudioLanguage(String audioLanguage) {
        realmSet$audioLanguage(audioLanguage);
    }

    /**
     * Returns the subtitleLanguage column; the extra s in the method name is not part of the
     * column name.
     */
    public String getSubtitlesLanguage() {
        return realmGet$subtitleLanguage();
    }

    public void setSubtitlesLanguage(String subtitlesLanguage) {
        realmSet$subtitleLanguage(subtitlesLanguage);
    }

    /**
     * Returns null, not 0, for an event that never set a count.
     */
    public Integer getCount() {
        return realmGet$count();
    }

    public void setCount(Integer count) {
        realmSet$count(count);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public String getVideoId() {
        return realmGet$videoId();
    }

    public void setVideoId(String videoId) {
        realmSet$videoId(videoId);
    }

    public String getSessionId() {
        return realmGet$sessionId();
    }

    public void setSessionId(String sessionId) {
        realmSet$sessionId(sessionId);
    }

    public Long getAssetDuration() {
        return realmGet$assetDuration();
    }

    public void setAssetDuration(Long assetDuration) {
        realmSet$assetDuration(assetDuration);
    }

    public Long getPosition() {
        return realmGet$position();
    }

    public void setPosition(Long position) {
        realmSet$position(position);
    }

    public Long getPreviousPosition() {
        return realmGet$previousPosition();
    }

    public void setPreviousPosition(Long previousPosition) {
        realmSet$previousPosition(previousPosition);
    }

    /**
     * Reads back the float exactly as stored, with no unit conversion.
     */
    public Float getStartupTime() {
        return realmGet$startupTime();
    }

    public void setStartupTime(Float startupTime) {
        realmSet$startupTime(startupTime);
    }

    public String getSubtitlesId() {
        return realmGet$subtitlesId();
    }

    public void setSubtitlesId(String subtitlesId) {
        realmSet$subtitlesId(subtitlesId);
    }

    public Float getProfile() {
        return realmGet$profile();
    }

    public void setProfile(Float profile) {
        realmSet$profile(profile);
    }

    public Float getPreviousProfile() {
        return realmGet$previousProfile();
    }

    public void setPreviousProfile(Float previousProfile) {
        realmSet$previousProfile(previousProfile);
    }

    public Float getThroughput() {
        return realmGet$throughput();
    }

    public void setThroughput(Float throughput) {
        realmSet$throughput(throughput);
    }

    public Boolean getFullscreen() {
        return realmGet$fullscreen();
    }

    public void setFullscreen(Boolean fullscreen) {
        realmSet$fullscreen(fullscreen);
    }

    public String getPlayerState() {
        return realmGet$playerState();
    }

    public void setPlayerState(String playerState) {
        realmSet$playerState(playerState);
    }

    public String getPaymentInstrument() {
        return realmGet$paymentInstrument();
    }

    public void setPaymentInstrument(String paymentInstrument) {
        realmSet$paymentInstrument(paymentInstrument);
    }

    public String getProduct() {
        return realmGet$product();
    }

    public void setProduct(String product) {
        realmSet$product(product);
    }

    public String getDays() {
        return realmGet$days();
    }

    public void setDays(String days) {
        realmSet$days(days);
    }

    public String getAssetId() {
        return realmGet$assetId();
    }

    public void setAssetId(String assetId) {
        realmSet$assetId(assetId);
    }

    public String getPlaybackType() {
        return realmGet$playbackType();
    }

    public void setPlaybackType(String playbackType) {
        realmSet$playbackType(playbackType);
    }

    public String getVideoUsage() {
        return realmGet$videoUsage();
    }

    public void setVideoUsage(String videoUsage) {
        realmSet$videoUsage(videoUsage);
    }

    public String getSubscriptionStatus() {
        return realmGet$subscriptionStatus();
    }

    /**
     * Unlike most setters here, this one returns the same instance so calls can be chained, for
     * example event.setSubscriptionStatus(s).setStreamingProtocol(p).setDrm(d). Only the six
     * setters that return RealmEvent can appear in the middle of such a chain.
     */
    public RealmEvent setSubscriptionStatus(String subscriptionStatus) {
        realmSet$subscriptionStatus(subscriptionStatus);
        return this;
    }

    public String getStreamingProtocol() {
        return realmGet$streamingProtocol();
    }

    public RealmEvent setStreamingProtocol(String streamingProtocol) {
        realmSet$streamingProtocol(streamingProtocol);
        return this;
    }

    public String getDrm() {
        return realmGet$drm();
    }

    public RealmEvent setDrm(String drm) {
        realmSet$drm(drm);
        return this;
    }

    public Long getResumePosition() {
        return realmGet$resumePosition();
    }

    /**
     * A void setter, so any chain must end before this call or start again in a new statement.
     */
    public void setResumePosition(Long resumePosition) {
        realmSet$resumePosition(resumePosition);
    }

    public String getSource() {
        return realmGet$source();
    }

    public void setSource(String source) {
        realmSet$source(source);
    }

    public String getQuality() {
        return realmGet$quality();
    }

    public void setQuality(String quality) {
        realmSet$quality(quality);
    }

    /**
     * Unlike getTrialSubscription below, this getter can return null because its column is boxed.
     */
    public Boolean getQualityPreselected() {
        return realmGet$qualityPreselected();
    }

    public void setQualityPreselected(Boolean qualityPreselected) {
        realmSet$qualityPreselected(qualityPreselected);
    }

    public String getAction() {
        return realmGet$action();
    }

    public void setAction(String action) {
        realmSet$action(action);
    }

    /**
     * Autoboxes the primitive column, so the result is always Boolean.TRUE or Boolean.FALSE and
     * never null, unlike the other Boolean getters.
     */
    public Boolean getTrialSubscription() {
        return realmGet$trialSubscription();
    }

    /**
     * Takes a Boolean, but the column is a primitive boolean, so passing null throws
     * NullPointerException while unboxing for realmSet$trialSubscription. For example,
     * setTrialSubscription(Boolean.TRUE) stores true, and getTrialSubscription() then returns
     * Boolean.TRUE.
     */
    public RealmEvent setTrialSubscription(Boolean trialSubscription) {
        realmSet$trialSubscription(trialSubscription);

        return this;
    }

    public String getOrientation() {
        return realmGet$orientation();
    }

    /**
     * Each of these returns RealmEvent, so
     * setTrialSubscription(false).setOrientation(o).setEncoding(e) compiles as one chain.
     */
    public RealmEvent setOrientation(String orientation) {
        realmSet$orientation(orientation);
        return this;
    }

    public String getEncoding() {
        return realmGet$encoding();
    }

    public RealmEvent setEncoding(String encoding) {
        realmSet$encoding(encoding);
        return this;
    }

    public String getResult() {
        return realmGet$result();
    }

    /**
     * This is the last public accessor. Every getter and setter above goes through a realmGet$ or
     * realmSet$ method below, so changing a field's type means changing both layers and the proxy
     * interface together.
     */
    public void setResult(String result) {
        realmSet$result(result);
    }

    /**
     * The accessors below implement the proxy interface. For an unmanaged instance they are the
     * real storage, plain field reads and writes, while Realm's proxy subclass overrides each one
     * to reach the database. Their names and types must match the interface exactly, so renaming
     * or retyping a field also changes the interface Realm generates.
     */
    @Override
    public String realmGet$action() {
        return action;
    }

    @Override
    public Long realmGet$assetDuration() {
        return assetDuration;
    }

    @Override
    public String realmGet$assetId() {
        return assetId;
    }

    @Override
    public String realmGet$audioLanguage() {
        return audioLanguage;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$clientId() {
        return clientId;
    }

    @Override
    public Integer realmGet$count() {
        return count;
    }

    @Override
    public String realmGet$currentLanguage() {
        return currentLanguage;
    }

    @Override
    public Boolean realmGet$currentSettingsAutoAdvance() {
        return currentSettingsAutoAdvance;
    }

    @Override
    public Long realmGet$currentSettingsStreamingCapabilities() {
        return currentSettingsStreamingCapabilities;
    }

    @Override
    public String realmGet$days() {
        return days;
    }

    @Override
    public String realmGet$drm() {
        return drm;
    }

    @Override
    public String realmGet$encoding() {
        return encoding;
    }

    @Override
    public String realmGet$event() {
        return event;
    }

    @Override
    public String realmGet$eventCategory() {
        return eventCategory;
    }

    @Override
    public String realmGet$filters() {
        return filters;
    }

    @Override
    public Boolean realmGet$fullscreen() {
        return fullscreen;
    }

    @Override
    public Integer realmGet$httpCode() {
        return httpCode;
    }

    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$keyword() {
        return keyword;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$orientation() {
        return orientation;
    }

    @Override
    public String realmGet$paymentInstrument() {
        return paymentInstrument;
    }

    @Override
    public String realmGet$playbackType() {
        return playbackType;
    }

    @Override
    public String realmGet$playerState() {
        return playerState;
    }

    @Override
    public Long realmGet$position() {
        return position;
    }

    @Override
    public String realmGet$previousLanguage() {
        return previousLanguage;
    }

    @Override
    public Long realmGet$previousPosition() {
        return previousPosition;
    }

    @Override
    public Float realmGet$previousProfile() {
        return previousProfile;
    }

    @Override
    public Boolean realmGet$previousSettingsAutoAdvance() {
        return previousSettingsAutoAdvance;
    }

    @Override
    public Long realmGet$previousSettingsStreamingCapabilities() {
        return previousSettingsStreamingCapabilities;
    }

    @Override
    public String realmGet$product() {
        return product;
    }

    @Override
    public Float realmGet$profile() {
        return profile;
    }

    @Override
    public String realmGet$quality() {
        return quality;
    }

    @Override
    public Boolean realmGet$qualityPreselected() {
        return qualityPreselected;
    }

    @Override
    public String realmGet$result() {
        return result;
    }

    @Override
    public Long realmGet$resumePosition() {
        return resumePosition;
    }

    @Override
    public String realmGet$screen() {
        return screen;
    }

    @Override
    public String realmGet$sessionId() {
        return sessionId;
    }

    @Override
    public String realmGet$severity() {
        return severity;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public Float realmGet$startupTime() {
        return startupTime;
    }

    @Override
    public String realmGet$streamingProtocol() {
        return streamingProtocol;
    }

    @Override
    public String realmGet$subscriptionStatus() {
        return subscriptionStatus;
    }

    @Override
    public String realmGet$subtitleLanguage() {
        return subtitleLanguage;
    }

    @Override
    public String realmGet$subtitlesId() {
        return subtitlesId;
    }

    @Override
    public Float realmGet$throughput() {
        return throughput;
    }

    @Override
    public Long realmGet$timestampInSeconds() {
        return timestampInSeconds;
    }

    /**
     * The only realmGet$ that returns a primitive, which is why the public getter above has to box
     * the value.
     */
    @Override
    public boolean realmGet$trialSubscription() {
        return trialSubscription;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public String realmGet$videoId() {
        return videoId;
    }

    @Override
    public String realmGet$videoUsage() {
        return videoUsage;
    }

    /**
     * The setters below assign without validation. On an unmanaged instance the caller's reference
     * is stored as given; on a managed proxy the override writes the value to the row instead.
     */
    @Override
    public void realmSet$action(String action) {
        this.action = action;
    }

    @Override
    public void realmSet$assetDuration(Long assetDuration) {
        this.assetDuration = assetDuration;
    }

    @Override
    public void realmSet$assetId(String assetId) {
        this.assetId = assetId;
    }

    @Override
    public void realmSet$audioLanguage(String audioLanguage) {
        this.audioLanguage = audioLanguage;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$clientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public void realmSet$count(Integer count) {
        this.count = count;
    }

    @Override
    public void realmSet$currentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    @Override
    public void realmSet$currentSettingsAutoAdvance(Boolean currentSettingsAutoAdvance) {
        this.currentSettingsAutoAdvance = currentSettingsAutoAdvance;
    }

    @Override
    public void realmSet$currentSettingsStreamingCapabilities(Long currentSettingsStreamingCapabilities) {
        this.currentSettingsStreamingCapabilities = currentSettingsStreamingCapabilities;
    }

    @Override
    public void realmSet$days(String days) {
        this.days = days;
    }

    @Override
    public void realmSet$drm(String drm) {
        this.drm = drm;
    }

    @Override
    public void realmSet$encoding(String encoding) {
        this.encoding = encoding;
    }

    @Override
    public void realmSet$event(String event) {
        this.event = event;
    }

    @Override
    public void realmSet$eventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    @Override
    public void realmSet$filters(String filters) {
        this.filters = filters;
    }

    @Override
    public void realmSet$fullscreen(Boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    @Override
    public void realmSet$httpCode(Integer httpCode) {
        this.httpCode = httpCode;
    }

    /**
     * No uniqueness or null check happens here; Realm enforces both only when it stores the
     * object.
     */
    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$keyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$orientation(String orientation) {
        this.orientation = orientation;
    }

    @Override
    public void realmSet$paymentInstrument(String paymentInstrument) {
        this.paymentInstrument = paymentInstrument;
    }

    @Override
    public void realmSet$playbackType(String playbackType) {
        this.playbackType = playbackType;
    }

    @Override
    public void realmSet$playerState(String playerState) {
        this.playerState = playerState;
    }

    @Override
    public void realmSet$position(Long position) {
        this.position = position;
    }

    @Override
    public void realmSet$previousLanguage(String previousLanguage) {
        this.previousLanguage = previousLanguage;
    }

    @Override
    public void realmSet$previousPosition(Long previousPosition) {
        this.previousPosition = previousPosition;
    }

    @Override
    public void realmSet$previousProfile(Float previousProfile) {
        this.previousProfile = previousProfile;
    }

    @Override
    public void realmSet$previousSettingsAutoAdvance(Boolean previousSettingsAutoAdvance) {
        this.previousSettingsAutoAdvance = previousSettingsAutoAdvance;
    }

    @Override
    public void realmSet$previousSettingsStreamingCapabilities(Long previousSettingsStreamingCapabilities) {
        this.previousSettingsStreamingCapabilities = previousSettingsStreamingCapabilities;
    }

    @Override
    public void realmSet$product(String product) {
        this.product = product;
    }

    @Override
    public void realmSet$profile(Float profile) {
        this.profile = profile;
    }

    @Override
    public void realmSet$quality(String quality) {
        this.quality = quality;
    }

    @Override
    public void realmSet$qualityPreselected(Boolean qualityPreselected) {
        this.qualityPreselected = qualityPreselected;
    }

    @Override
    public void realmSet$result(String result) {
        this.result = result;
    }

    @Override
    public void realmSet$resumePosition(Long resumePosition) {
        this.resumePosition = resumePosition;
    }

    @Override
    public void realmSet$screen(String screen) {
        this.screen = screen;
    }

    @Override
    public void realmSet$sessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void realmSet$severity(String severity) {
        this.severity = severity;
    }

    @Override
    public void realmSet$source(String source) {
        this.source = source;
    }

    @Override
    public void realmSet$startupTime(Float startupTime) {
        this.startupTime = startupTime;
    }

    @Override
    public void realmSet$streamingProtocol(String streamingProtocol) {
        this.streamingProtocol = streamingProtocol;
    }

    @Override
    public void realmSet$subscriptionStatus(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    /**
     * Paired with setSubtitlesLanguage, the only public setter whose name differs from the field
     * it writes.
     */
    @Override
    public void realmSet$subtitleLanguage(String subtitleLanguage) {
        this.subtitleLanguage = subtitleLanguage;
    }

    @Override
    public void realmSet$subtitlesId(String subtitlesId) {
        this.subtitlesId = subtitlesId;
    }

    @Override
    public void realmSet$throughput(Float throughput) {
        this.throughput = throughput;
    }

    @Override
    public void realmSet$timestampInSeconds(Long timestampInSeconds) {
        this.timestampInSeconds = timestampInSeconds;
    }

    /**
     * Receives a value that setTrialSubscription has already unboxed, so a null argument has
     * thrown before this method runs.
     */
    @Override
    public void realmSet$trialSubscription(boolean trialSubscription) {
        this.trialSubscription = trialSubscription;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    @Override
    public void realmSet$videoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * This is the last accessor of the interface. Adding a column needs a field, a realmGet$ and
     * realmSet$ pair here, and public accessors above.
     */
    @Override
    public void realmSet$videoUsage(String videoUsage) {
        this.videoUsage = videoUsage;
    }
}
