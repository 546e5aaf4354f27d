package com.raltemex.app.feature.detail.ui.mobile;

import com.raltemex.app.feature.detail.ui.mobile.episodedetail.EpisodeInfoFormatter;
import com.raltemex.app.util.AssetTextFormatter;

import dagger.MembersInjector;

/**
 * Injects into AssetInfoView: the EpisodeInfoFormatter goes to infoTextFormatter and the
 * AssetTextFormatter goes to stringUtils.
 */
public final class DetailFragmentMembersInjector implements MembersInjector<AssetInfoView> {

  public static void injectEpisodeDetail(
      com.raltemex.app.feature.detail.ui.mobile.AssetInfoView instance, EpisodeInfoFormatter episodeDetail) {
    instance.infoTextFormatter = episodeDetail;
  }

  public static void injectAnalytics(
      com.raltemex.app.feature.detail.ui.mobile.AssetInfoView instance, AssetTextFormatter analytics) {
    instance.stringUtils = analytics;
  }
}
