package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Each static method writes a field of DownloadButton directly, so that field must stay
 * non-private.
 */
public final class DownloadButtonMembersInjector implements MembersInjector<DownloadButton> {
  private final Provider<DownloadButtonViewModel.Factory> widgetProvider;

  public DownloadButtonMembersInjector(Provider<DownloadButtonViewModel.Factory> widgetProvider) {
    this.widgetProvider = widgetProvider;
  }

  @Override
  public void injectMembers(DownloadButton instance) {
    injectWidget(instance, widgetProvider.get());
  }

  public static void injectWidget(DownloadButton instance, DownloadButtonViewModel.Factory widget) {
    instance.viewModelFactory = widget;
  }
}
