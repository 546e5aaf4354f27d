package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton;

import dagger.MembersInjector;

/**
 * Each static method writes a field of DownloadButton directly, so that field must stay
 * non-private.
 */
public final class DownloadButtonMembersInjector implements MembersInjector<DownloadButton> {
  public static void injectWidget(DownloadButton instance, DownloadButtonViewModel.Factory widget) {
    instance.widget = widget;
  }
}
