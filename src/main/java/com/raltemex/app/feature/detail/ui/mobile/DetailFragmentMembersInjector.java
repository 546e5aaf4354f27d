package com.raltemex.app.feature.detail.ui.mobile;

import javax.inject.Provider;

import com.raltemex.app.feature.detail.ui.mobile.episodedetail.EpisodeInfoFormatter;
import com.raltemex.app.util.AssetTextFormatter;

import dagger.MembersInjector;

/**
 * Injects into AssetInfoView: the EpisodeInfoFormatter goes to infoTextFormatter and the
 * AssetTextFormatter goes to stringUtils.
 */
public final class DetailFragmentMembersInjector implements MembersInjector<AssetInfoView> {
  private final Provider<EpisodeInfoFormatter> episodeDetailProvider;
  private final Provider<AssetTextFormatter> analyticsProvider;

  public DetailFragmentMembersInjector(Provider<EpisodeInfoFormatter> episodeDetailProvider, Provider<AssetTextFormatter> analyticsProvider) {
    this.episodeDetailProvider = episodeDetailProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(AssetInfoView instance) {
    injectEpisodeDetail(instance, episodeDetailProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }


  public static void injectEpisodeDetail(
      com.raltemex.app.feature.detail.ui.mobile.AssetInfoView instance, EpisodeInfoFormatter episodeDetail) {
    instance.infoTextFormatter = episodeDetail;
  }

  public static void injectAnalytics(
      com.raltemex.app.feature.detail.ui.mobile.AssetInfoView instance, AssetTextFormatter analytics) {
    instance.stringUtils = analytics;
  }
}
