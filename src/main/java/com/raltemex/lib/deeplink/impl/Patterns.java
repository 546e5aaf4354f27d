/*
 * Groups the Links templates into matchers, one factory method per destination page, split into
 * External for web URLs and AppBoy for custom-scheme URIs. A method returns a single
 * MatchingPattern when one template is enough, and a Set when several templates, such as the plain
 * and _LANG forms, lead to the same page. Every call builds fresh patterns through
 * MatchingPattern.create, and no pattern is stored in this class.
 */
package com.raltemex.lib.deeplink.impl;

import androidx.annotation.NonNull;

import com.raltemex.lib.deeplink.MatchingPattern;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class Patterns {

  /**
   * Private constructors here and in both nested classes keep these holders of static factories
   * from being instantiated elsewhere.
   */
  private Patterns() {
  }

  public static class External {
    private External() {
    }

    /**
     * Collects all four play variants into one set, ordered from the template with both lang and
     * video_id down to the plain asset URL.
     */
    public static @NonNull Set<MatchingPattern> play() {
      List<String> defs = new LinkedList<>();
      defs.add(Links.External.PLAY_LOCALIZED_LANG);
      defs.add(Links.External.PLAY_LOCALIZED);
      defs.add(Links.External.PLAY_LANG);
      defs.add(Links.External.PLAY);

      return MatchingPattern.create(defs);
    }

    /**
     * SlugParamsDecorator copies the params and keeps only the text before the first dash of
     * asset_id, so 12345-some-title becomes 12345, while an id with no dash stays as it is.
     */
    public static @NonNull Set<MatchingPattern> movie() {
      return MatchingPattern.create(Arrays.asList(
          Links.External.MOVIE,
          Links.External.MOVIE_LANG
      ), SlugParamsDecorator.INSTANCE);
    }

    public static @NonNull Set<MatchingPattern> tvSeries() {
      return MatchingPattern.create(Arrays.asList(
          Links.External.TV_SERIES,
          Links.External.TV_SERIES_LANG
      ), SlugParamsDecorator.INSTANCE);
    }

    public static @NonNull Set<MatchingPattern> sports() {
      return MatchingPattern.create(Arrays.asList(
          Links.External.SPORTS,
          Links.External.SPORTS_LANG
      ));
    }

    public static @NonNull Set<MatchingPattern> sportDetail() {
      return MatchingPattern.create(Arrays.asList(
          Links.External.SPORT_DETAIL,
          Links.External.SPORT_DETAIL_LANG
      ));
    }

    /**
     * This is the third and last web page given SlugParamsDecorator; sportDetail and network call
     * create without it.
     */
    public static @NonNull Set<MatchingPattern> boxSet() {
      return MatchingPattern.create(Arrays.asList(
          Links.External.BOX_SET,
          Links.External.BOX_SET_LANG
      ), SlugParamsDecorator.INSTANCE);
    }

    /**
     * Mirrors play with four live variants, from lang plus video_id down to the plain
     * /live/{asset_id} URL.
     */
    public static @NonNull Set<MatchingPattern> livePlay() {
      List<String> defs = new LinkedList<>();
      defs.add(Links.External.LIVE_PLAY_LOCALIZED_LANG);
      defs.add(Links.External.LIVE_PLAY_LOCALIZED);
      defs.add(Links.External.LIVE_PLAY_LANG);
      defs.add(Links.External.LIVE_PLAY);

      return MatchingPattern.create(defs);
    }

    /**
     * Both event forms need asset_id and video_id; eventPlay below is a separate single pattern on
     * the event path.
     */
    public static @NonNull Set<MatchingPattern> event() {
      return MatchingPattern.create(Arrays.asList(
          Links.External.EVENT,
          Links.External.EVENT_LANG
      ));
    }

    public static @NonNull MatchingPattern eventPlay() {
      return MatchingPattern.create(Links.External.EVENT_PLAY);
    }

    public static @NonNull Set<MatchingPattern> browse() {
      return MatchingPattern.create(Arrays.asList(
          Links.External.BROWSE,
          Links.External.BROWSE_LANG
      ));
    }

    public static @NonNull Set<MatchingPattern> network() {
      return MatchingPattern.create(Arrays.asList(
          Links.External.NETWORK,
          Links.External.NETWORK_LANG
      ));
    }

    public static @NonNull MatchingPattern openApp() {
      return MatchingPattern.create(Links.External.OPEN_APP);
    }

    //this one uses "open-app" format as well as openApp
    public static @NonNull MatchingPattern more() {
      return MatchingPattern.create(Links.External.OPEN_APP);
    }

    public static @NonNull MatchingPattern profiles() {
      return MatchingPattern.create(Links.External.PROFILES);
    }

    public static @NonNull MatchingPattern watchList() {
      return MatchingPattern.create(Links.External.WATCHLIST);
    }

    /**
     * Built from the one template whose placeholder sits in the query string, on the secure host.
     */
    public static @NonNull MatchingPattern deviceSignInCode() {
      return MatchingPattern.create(Links.External.SECURE_DEVICE_SIGNIN_CODE);
    }

    public static @NonNull MatchingPattern signIn() {
      return MatchingPattern.create(Links.External.SIGN_IN);
    }

    public static @NonNull MatchingPattern createProfile() {
      return MatchingPattern.create(Links.External.CREATE_PROFILE);
    }

    /**
     * The SECURE_LINKS template is just a host with a {domain} placeholder and no path.
     */
    public static @NonNull MatchingPattern links() {
      return MatchingPattern.create(Links.External.SECURE_LINKS);
    }

    public static @NonNull MatchingPattern paymentMethods() {
      return MatchingPattern.create(Links.External.PAYMENT_METHODS);
    }
  }

  /**
   * Most pages here use a single pattern because each has one URI; only tvEpisode, sports and
   * settings fold several URIs into one set.
   */
  public static class AppBoy {
    private AppBoy() {
    }

    public static @NonNull MatchingPattern tvSeries() {
      return MatchingPattern.create(Links.AppBoy.TV_SERIES);
    }

    /**
     * The tv_episode URI and the shorter episode URI are grouped into one episode set.
     */
    public static @NonNull Set<MatchingPattern> tvEpisode() {
      return MatchingPattern.create(Arrays.asList(
          Links.AppBoy.TV_EPISODE,
          Links.AppBoy.EPISODE
      ));
    }

    /**
     * Pairs the bare sports URI with the one carrying the time_frame, category and competition
     * query placeholders.
     */
    public static @NonNull Set<MatchingPattern> sports() {
      return MatchingPattern.create(Arrays.asList(Links.AppBoy.SPORTS, Links.AppBoy.SPORTS_FILTERS));
    }

    public static @NonNull MatchingPattern movie() {
      return MatchingPattern.create(Links.AppBoy.MOVIE);
    }

    public static @NonNull MatchingPattern boxSet() {
      return MatchingPattern.create(Links.AppBoy.BOX_SET);
    }

    /**
     * Takes no asset id, unlike External.livePlay.
     */
    public static @NonNull MatchingPattern livePlay() {
      return MatchingPattern.create(Links.AppBoy.LIVE_PLAY);
    }

    public static @NonNull MatchingPattern eventPlay() {
      return MatchingPattern.create(Links.AppBoy.EVENT_PLAY);
    }

    public static @NonNull MatchingPattern browse() {
      return MatchingPattern.create(Links.AppBoy.BROWSE);
    }

    public static @NonNull MatchingPattern more() {
      return MatchingPattern.create(Links.AppBoy.MORE);
    }

    public static @NonNull MatchingPattern contentCards() {
      return MatchingPattern.create(Links.AppBoy.CONTENT_CARDS);
    }

    public static @NonNull MatchingPattern network() {
      return MatchingPattern.create(Links.AppBoy.NETWORK);
    }

    public static @NonNull MatchingPattern play() {
      return MatchingPattern.create(Links.AppBoy.PLAY);
    }

    public static @NonNull MatchingPattern updateSubscription() {
      return MatchingPattern.create(Links.AppBoy.UPDATE_SUBSCRIPTION);
    }

    public static @NonNull MatchingPattern signIn() {
      return MatchingPattern.create(Links.AppBoy.SIGN_IN);
    }

    /**
     * Three URIs, settings, app-preferences and download-settings, share one settings set.
     */
    public static @NonNull Set<MatchingPattern> settings() {
      return MatchingPattern.create(Arrays.asList(Links.AppBoy.SETTINGS, Links.AppBoy.APP_PREFERENCES,
          Links.AppBoy.DOWNLOAD_SETTINGS));
    }

    public static @NonNull MatchingPattern downloads() {
      return MatchingPattern.create(Links.AppBoy.DOWNLOADS);
    }

    public static @NonNull MatchingPattern paymentMethods() {
      return MatchingPattern.create(Links.AppBoy.PAYMENT_METHODS);
    }

    public static @NonNull MatchingPattern bandwidthCappingSettings() {
      return MatchingPattern.create(Links.AppBoy.BANDWIDTH_CAPPING_SETTINGS);
    }

    public static @NonNull MatchingPattern openApp() {
      return MatchingPattern.create(Links.AppBoy.OPEN_APP);
    }

    public static @NonNull MatchingPattern sportUpgrade() {
      return MatchingPattern.create(Links.AppBoy.SPORT_UPGRADE);
    }
  }
}
