package com.raltemex.app.feature.downloads;

import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.dialog.DialogBuilder;
import com.raltemex.lib.download.DownloadsToolkit;

import dagger.MembersInjector;

/**
 * Direct field assignments for DownloadsFragment. Each field stays null until its inject method
 * runs, so the fragment must not read them before injection.
 */
public final class DownloadsFragmentMembersInjector implements MembersInjector<DownloadsFragment> {
  public static void injectGovernor(DownloadsFragment instance, AbTestsProvider analyticsGovernor) {
    instance.analyticsGovernor = analyticsGovernor;
  }

  public static void injectDialog(DownloadsFragment instance, DialogBuilder.BuilderFactory baseDialogBuilderFactory) {
    instance.baseDialogBuilderFactory = baseDialogBuilderFactory;
  }

  /**
   * Stores the controller factory the fragment uses for DownloadsEpoxyController.
   */
  public static void injectListener(DownloadsFragment instance,
      DownloadsEpoxyController.DownloadsEpoxyControllerFactory controllerFactory) {
    instance.controllerFactory = controllerFactory;
  }

  public static void injectToolkit(DownloadsFragment instance, DownloadsToolkit downloadsToolkit) {
    instance.downloadsToolkit = downloadsToolkit;
  }

  public static void injectWebView(DownloadsFragment instance,
      WebViewIntentFactory webViewIntentBuilder) {
    instance.webViewIntentBuilder = webViewIntentBuilder;
  }
}
