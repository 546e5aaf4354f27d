/*
 * Holds the string templates that incoming links are matched against: web URLs under External,
 * custom-scheme URIs under AppBoy, and the parameter key names under Params. Each template marks a
 * variable part by wrapping a Params key in braces, so the same keys appear in the templates and
 * in code that reads link parameters, such as AssetPage and SlugParamsDecorator. Because every key
 * is a constant, each concatenated template is a compile-time constant too.
 */
package com.raltemex.lib.deeplink.impl;

public interface Links {
  /**
   * Changing a value here changes both the brace placeholder in every template and the lookup that
   * uses the constant; ASSET_ID, for instance, is what AssetPage reads from the link bundle.
   */
  interface Params {
    String ASSET_ID = "asset_id";
    String VIDEO_ID = "video_id";
    String TYPE = "type";
    String USER_ID = "user_id";
    String CATEGORY = "category";
    String CODE = "code";
    String LANG = "lang";
    String SECTION = "section";
    String DOMAIN = "domain";
    String COMPETITION = "competition";
    String TIME_FRAME = "time_frame";
  }

  /**
   * Web URL templates, where the top-level domain is itself the {domain} placeholder; many pages
   * come in a plain form and a _LANG form that puts a {lang} path segment straight after the host.
   */
  interface External {
    String PLAY =
        "https://www.showmax.{" + Params.DOMAIN + "}/play/{" + Params.ASSET_ID + "}";
    /**
     * The LOCALIZED forms add a trailing segment: PLAY_LOCALIZED ends in
     * /play/{asset_id}/{video_id}, while PLAY ends in /play/{asset_id}.
     */
    String PLAY_LOCALIZED =
        "https://www.showmax.{" + Params.DOMAIN + "}/play/{" + Params.ASSET_ID + "}/{" + Params.VIDEO_ID + "}";
    String PLAY_LANG = "https://www.showmax.{"
            + Params.DOMAIN
            + "}/{"
            + Params.LANG
            + "}/play/{"
            + Params.ASSET_ID
            + "}";
    String PLAY_LOCALIZED_LANG = "https://www.showmax.{"
            + Params.DOMAIN
            + "}/{"
            + Params.LANG
            + "}/play/{"
            + Params.ASSET_ID
            + "}/{"
            + Params.VIDEO_ID
            + "}";
    /**
     * Movie, series and box-set templates take the asset id as a path segment, and Patterns pairs
     * them with SlugParamsDecorator.
     */
    String MOVIE =
        "https://www.showmax.{" + Params.DOMAIN + "}/movie/{" + Params.ASSET_ID + "}";
    String MOVIE_LANG = "https://www.showmax.{"
            + Params.DOMAIN
            + "}/{"
            + Params.LANG
            + "}/movie/{"
            + Params.ASSET_ID
            + "}";
    String TV_SERIES =
        "https://www.showmax.{" + Params.DOMAIN + "}/tvseries/{" + Params.ASSET_ID + "}";
    String TV_SERIES_LANG = "https://www.showmax.{"
            + Params.DOMAIN
            + "}/{"
            + Params.LANG
            + "}/tvseries/{"
            + Params.ASSET_ID
            + "}";
    /**
     * Sports templates carry no asset id, only domain and, in the _LANG form, lang.
     */
    String SPORTS = "https://www.showmax.{" + Params.DOMAIN + "}/sports";
    String SPORTS_LANG = "https://www.showmax.{" + Params.DOMAIN + "}/{" + Params.LANG + "}/sports";
    String SPORT_DETAIL =
        "https://www.showmax.{" + Params.DOMAIN + "}/sport-detail/{" + Params.ASSET_ID + "}";
    String SPORT_DETAIL_LANG = "https://www.showmax.{"
            + Params.DOMAIN
            + "}/{"
            + Params.LANG
            + "}/sport-detail/{"
            + Params.ASSET_ID
            + "}";
    String LIVE_PLAY = "https://www.showmax.{" + Params.DOMAIN + "}/live/{" + Params.ASSET_ID + "}";
    String LIVE_PLAY_LOCALIZED = "https://www.showmax.{"
            + Params.DOMAIN
            + "}/live/{"
            + Params.ASSET_ID
            + "}/{"
            + Params.VIDEO_ID
            + "}";
    String LIVE_PLAY_LANG = "https://www.showmax.{"
            + Params.DOMAIN
            + "}/{"
            + Params.LANG
            + "}/live/{"
            + Params.ASSET_ID
            + "}";
    String LIVE_PLAY_LOCALIZED_LANG = "https://www.showmax.{"
            + Params.DOMAIN
            + "}/{"
            + Params.LANG
            + "}/live/{"
            + Params.ASSET_ID
            + "}/{"
            + Params.VIDEO_ID
            + "}";
    /**
     * EVENT uses the play_event path and needs both asset_id and video_id, while EVENT_PLAY below
     * uses the event path with asset_id alone and has no _LANG form.
     */
    String EVENT =
        "https://www.showmax.{" + Params.DOMAIN + "}/play_event/{" + Params.ASSET_ID + "}/{"
            + Params.VIDEO_ID + "}";
    String EVENT_LANG = "https://www.showmax.{"
            + Params.DOMAIN
            + "}/{"
            + Params.LANG
            + "}/play_event/{"
            + Params.ASSET_ID
            + "}/{"
            + Params.VIDEO_ID
            + "}";
    String EVENT_PLAY = "https://www.showmax.{" + Params.DOMAIN + "}/event/{" + Params.ASSET_ID + "}";
    String BROWSE = "https://www.showmax.{" + Params.DOMAIN + "}/browse";
    String BROWSE_LANG = "https://www.showmax.{" + Params.DOMAIN + "}/{" + Params.LANG + "}/browse";
    String BOX_SET =
        "https://www.showmax.{" + Params.DOMAIN + "}/boxset/{" + Params.ASSET_ID + "}";
    String BOX_SET_LANG = "https://www.showmax.{"
            + Params.DOMAIN
            + "}/{"
            + Params.LANG
            + "}/boxset/{"
            + Params.ASSET_ID
            + "}";
    String NETWORK =
        "https://www.showmax.{" + Params.DOMAIN + "}/network/{" + Params.ASSET_ID + "}";
    String NETWORK_LANG = "https://www.showmax.{"
            + Params.DOMAIN
            + "}/{"
            + Params.LANG
            + "}/network/{"
            + Params.ASSET_ID
            + "}";
    String PROFILES = "https://www.showmax.{" + Params.DOMAIN + "}/profiles";
    String OPEN_APP = "https://www.showmax.{" + Params.DOMAIN + "}/open-app";
    String WATCHLIST = "https://www.showmax.{" + Params.DOMAIN + "}/add-to-watchlist";
    String SECURE_DEVICE_SIGNIN_CODE =
        "https://secure.showmax.{" + Params.DOMAIN + "}/device_signin_code/new?code={" + Params.CODE
            + "}";
    String CREATE_PROFILE = "https://www.showmax.{" + Params.DOMAIN + "}/profile/create";
    /**
     * Host only, with no path segment at all.
     */
    String SECURE_LINKS = "https://links.info.showmax.{" + Params.DOMAIN + "}";
    String SIGN_IN = "https://www.showmax.{" + Params.DOMAIN + "}/signin";
    String PAYMENT_METHODS = "https://www.showmax.{" + Params.DOMAIN + "}/payment_methods";
    /**
     * Bare path segments, not full URLs; they match the sports and sport-detail path names used in
     * the templates above.
     */
    String SPORTS_ROOT = "sports";
    String SPORT_DETAIL_ROOT = "sport-detail";
  }

  /**
   * Custom-scheme URI templates; none carry {domain} or {lang}, and only content pages such as
   * series, episodes, movies, events, box sets and networks take an {asset_id}.
   */
  interface AppBoy {
    String TV_SERIES = "showmax://tv_series/{" + Params.ASSET_ID + "}";
    String TV_EPISODE = "showmax://tv_episode/{" + Params.ASSET_ID + "}";
    String EPISODE = "showmax://episode/{" + Params.ASSET_ID + "}";
    String MOVIE = "showmax://movie/{" + Params.ASSET_ID + "}";
    String SPORTS = "showmax://sports";
    /**
     * The only AppBoy template with query placeholders: time_frame, category and competition, each
     * in its own parameter; SPORTS above is the bare form.
     */
    String SPORTS_FILTERS = "showmax://sports/?time_frame={"
            + Params.TIME_FRAME
            + "}&category={"
            + Params.CATEGORY
            + "}&competition={"
            + Params.COMPETITION
            + "}";
    String LIVE_PLAY = "showmax://live";
    String EVENT_PLAY = "showmax://event/{" + Params.ASSET_ID + "}";
    String BROWSE = "showmax://browse";
    String MORE = "showmax://more";
    String BOX_SET = "showmax://boxset/{" + Params.ASSET_ID + "}";
    String CONTENT_CARDS = "showmax://content-cards";
    String NETWORK = "showmax://network/{" + Params.ASSET_ID + "}";
    String PLAY = "showmax://play";
    String UPDATE_SUBSCRIPTION = "showmax://update_subscription";
    String SIGN_IN = "showmax://signin";
    String SETTINGS = "showmax://settings";
    String APP_PREFERENCES = "showmax://app-preferences";
    String DOWNLOAD_SETTINGS = "showmax://download-settings";
    String DOWNLOADS = "showmax://downloads";
    String PAYMENT_METHODS = "showmax://payment_methods";
    String BANDWIDTH_CAPPING_SETTINGS = "showmax://open-bandwidth-capping-settings";
    String OPEN_APP = "showmax://open-app";
    String SPORT_UPGRADE = "showmax://sport_upgrade";
  }
}
