/*
 * Fills the seven injected fields of a ShowmaxToolbar. The constructor keeps one javax.inject
 * Provider per dependency. injectMembers asks each provider for an instance with get() and hands
 * it to a public static setter, which writes the matching toolbar field directly. Because the
 * setters are static, other code can set one field without building the whole injector. The
 * injector holds no state besides the providers.
 */
package com.raltemex.app.feature.ui.widget.toolbar;

import javax.inject.Provider;

import com.raltemex.app.feature.auth.ActionRunner;
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.database.ShowmaxDatabase;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

public final class ShowmaxToolbarMembersInjector implements MembersInjector<ShowmaxToolbar> {
  private final Provider<NavigationAnalytics> analyticsProvider;
  private final Provider<AppSchedulers> appSchedulersProvider;
  private final Provider<ShowmaxDatabase> showmaxDatabaseProvider;
  private final Provider<ActionRunner> actionRunnerProvider;
  private final Provider<UserLeanbackDetector> userLeanbackDetectorProvider;
  private final Provider<UserSessionStore> userSessionStoreProvider;
  private final Provider<WebViewIntentFactory> webViewIntentBuilderProvider;

  /**
   * Only stores the providers and calls no get(), so no dependency is created until injectMembers
   * runs.
   */
  public ShowmaxToolbarMembersInjector(Provider<NavigationAnalytics> analyticsProvider, Provider<AppSchedulers> appSchedulersProvider, Provider<ShowmaxDatabase> showmaxDatabaseProvider, Provider<ActionRunner> actionRunnerProvider, Provider<UserLeanbackDetector> userLeanbackDetectorProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<WebViewIntentFactory> webViewIntentBuilderProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.showmaxDatabaseProvider = showmaxDatabaseProvider;
    this.actionRunnerProvider = actionRunnerProvider;
    this.userLeanbackDetectorProvider = userLeanbackDetectorProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.webViewIntentBuilderProvider = webViewIntentBuilderProvider;
  }

  @Override
  public void injectMembers(ShowmaxToolbar instance) {
    // Each get() runs once per injectMembers call, in this order. If one throws, the setters after
    // it never run and those fields keep their earlier values. Whether the toolbar shares an
    // instance with other objects depends on how the provider is bound.
    injectAnalytics(instance, analyticsProvider.get());
    injectSchedulers(instance, appSchedulersProvider.get());
    injectDatabase(instance, showmaxDatabaseProvider.get());
    injectActionRunner(instance, actionRunnerProvider.get());
    injectLeanbackDetector(instance, userLeanbackDetectorProvider.get());
    injectSessionStore(instance, userSessionStoreProvider.get());
    injectWebViewHelper(instance, webViewIntentBuilderProvider.get());
  }

  /**
   * Assigns with no null check, so passing null clears the field.
   */
  public static void injectAnalytics(ShowmaxToolbar instance, NavigationAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSchedulers(ShowmaxToolbar instance, AppSchedulers appSchedulers) {
    instance.appSchedulers = appSchedulers;
  }

  public static void injectDatabase(ShowmaxToolbar instance, ShowmaxDatabase showmaxDatabase) {
    instance.showmaxDatabase = showmaxDatabase;
  }

  /**
   * The ActionRunner is stored in actionRunner. Method and field names differ for the detector
   * below, which is stored in userLeanbackDetector.
   */
  public static void injectActionRunner(ShowmaxToolbar instance, ActionRunner actionRunner) {
    instance.actionRunner = actionRunner;
  }

  public static void injectLeanbackDetector(ShowmaxToolbar instance, UserLeanbackDetector userLeanbackDetector) {
    instance.userLeanbackDetector = userLeanbackDetector;

  }

  public static void injectSessionStore(ShowmaxToolbar instance, UserSessionStore userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }

  /**
   * The method, parameter and field names don't match the type: a WebViewIntentFactory is stored
   * in webViewIntentBuilder.
   */
  public static void injectWebViewHelper(ShowmaxToolbar instance, WebViewIntentFactory webViewIntentBuilder) {
    instance.webViewIntentBuilder = webViewIntentBuilder;
  }
}
