package com.raltemex.app.feature.detail.ui.mobile.episodedetail;

import com.raltemex.lib.utils.DeviceConfiguration;

import dagger.MembersInjector;

public final class EpisodeDetailViewMembersInjector implements MembersInjector<EpisodeDetailView> {
  /**
   * Writes the view's deviceConfiguration field; it stays null until this has run.
   */
  public static void injectDeviceConfiguration(EpisodeDetailView instance,
      DeviceConfiguration deviceConfiguration) {
    instance.deviceConfiguration = deviceConfiguration;
  }
}
