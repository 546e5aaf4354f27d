/*
 * Fills the viewModelFactory field of a DownloadButton with a DownloadButtonViewModel.Factory
 * taken from a Provider, so the button receives its factory after construction rather than through
 * a constructor.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DownloadButtonMembersInjector implements MembersInjector<DownloadButton> {
  private final Provider<DownloadButtonViewModel.Factory> viewModelFactoryProvider;

  public DownloadButtonMembersInjector(Provider<DownloadButtonViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(DownloadButton instance) {
    // Calls get() on every injection, so each button receives whatever the provider yields at that
    // moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DownloadButton instance, DownloadButtonViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
