/*
 * Fills five fields of an existing DownloadsFragment from providers: an AbTestsProvider, a dialog
 * builder factory, a DownloadsEpoxyController factory, a DownloadsToolkit and a
 * WebViewIntentFactory. injectMembers resolves each provider and hands the result to a static
 * helper that assigns one field. The helpers can also be called on their own to set a single
 * field.
 */
package com.raltemex.app.feature.downloads;

import javax.inject.Provider;

import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.dialog.DialogBuilder;
import com.raltemex.lib.download.DownloadsToolkit;

import dagger.MembersInjector;

public final class DownloadsFragmentMembersInjector implements MembersInjector<DownloadsFragment> {
  /**
   * The provider field names differ from the types they hold, and the fragment field names mirror
   * the provider names rather than the types.
   */
  private final Provider<AbTestsProvider> analyticsGovernorProvider;
  private final Provider<DialogBuilder.BuilderFactory> baseDialogBuilderFactoryProvider;
  private final Provider<DownloadsEpoxyController.DownloadsEpoxyControllerFactory> controllerFactoryProvider;
  private final Provider<DownloadsToolkit> downloadsToolkitProvider;
  private final Provider<WebViewIntentFactory> webViewIntentBuilderProvider;

  public DownloadsFragmentMembersInjector(Provider<AbTestsProvider> analyticsGovernorProvider, Provider<DialogBuilder.BuilderFactory> baseDialogBuilderFactoryProvider, Provider<DownloadsEpoxyController.DownloadsEpoxyControllerFactory> controllerFactoryProvider, Provider<DownloadsToolkit> downloadsToolkitProvider, Provider<WebViewIntentFactory> webViewIntentBuilderProvider) {
    this.analyticsGovernorProvider = analyticsGovernorProvider;
    this.baseDialogBuilderFactoryProvider = baseDialogBuilderFactoryProvider;
    this.controllerFactoryProvider = controllerFactoryProvider;
    this.downloadsToolkitProvider = downloadsToolkitProvider;
    this.webViewIntentBuilderProvider = webViewIntentBuilderProvider;
  }

  @Override
  public void injectMembers(DownloadsFragment instance) {
    // Fields are set in the order listed. If a provider throws partway through, the fields before
    // it are already assigned and the rest keep their old values.
    injectGovernor(instance, analyticsGovernorProvider.get());
    injectDialog(instance, baseDialogBuilderFactoryProvider.get());
    injectListener(instance, controllerFactoryProvider.get());
    injectToolkit(instance, downloadsToolkitProvider.get());
    injectWebView(instance, webViewIntentBuilderProvider.get());
  }

  /**
   * Assigns the AbTestsProvider to the fragment field named analyticsGovernor.
   */
  public static void injectGovernor(DownloadsFragment instance, AbTestsProvider analyticsGovernor) {
    instance.analyticsGovernor = analyticsGovernor;
  }

  public static void injectDialog(DownloadsFragment instance, DialogBuilder.BuilderFactory baseDialogBuilderFactory) {
    instance.baseDialogBuilderFactory = baseDialogBuilderFactory;
  }

  /**
   * Despite its name, this helper assigns the epoxy controller factory to the field named
   * controllerFactory.
   */
  public static void injectListener(DownloadsFragment instance,
      DownloadsEpoxyController.DownloadsEpoxyControllerFactory controllerFactory) {
    instance.controllerFactory = controllerFactory;
  }

  /**
   * A direct field write with no null check, like every helper here.
   */
  public static void injectToolkit(DownloadsFragment instance, DownloadsToolkit downloadsToolkit) {
    instance.downloadsToolkit = downloadsToolkit;
  }

  public static void injectWebView(DownloadsFragment instance,
      WebViewIntentFactory webViewIntentBuilder) {
    // Assigns the WebViewIntentFactory to the field named webViewIntentBuilder.
    instance.webViewIntentBuilder = webViewIntentBuilder;
  }
}
