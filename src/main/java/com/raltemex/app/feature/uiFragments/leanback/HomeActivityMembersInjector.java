/*
 * Copies seventeen dependencies into a HomeActivity. The constructor keeps one javax.inject
 * Provider per dependency. injectMembers asks each provider for an instance with get() and passes
 * it to the static setter for that type. Because the setters are public and static, other code can
 * set a single field without building the whole injector. The class holds no state besides the
 * providers, and the activity sees the results only as plain fields.
 */
package com.raltemex.app.feature.uiFragments.leanback;

import javax.inject.Provider;

import com.raltemex.app.config.WhosWatchingService;
import com.raltemex.app.feature.analytics.ScreenAnalytics;
import com.raltemex.app.feature.auth.ActionRunner;
import com.raltemex.app.feature.auth.StartupDialogFlow;
import com.raltemex.app.feature.auth.lib.SignOutUseCase;
import com.raltemex.app.feature.auth.ui.leanback.signin.SignInIntentRouter;
import com.raltemex.app.feature.deeplink.InternalDeepLinkHandler;
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;
import com.raltemex.app.feature.navigation.lib.NavigationPresenter;
import com.raltemex.app.feature.settings.LeanbackSwitcherHelper;
import com.raltemex.app.util.leanback.FocusBlocker;
import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.dialog.DialogBuilder;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

/**
 * Setters for HomeActivity's dependencies, one field per method. Each replaces the field without a
 * null check, so all of them must run before the activity reads its fields. Method names often
 * differ from the field they fill: injectConfig fills whosWatchingService.
 */
public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  /**
   * The doubled suffix comes from the field name abTestsProvider with Provider appended. It yields
   * one AbTestsProvider.
   */
  private final Provider<AbTestsProvider> abTestsProviderProvider;
  /**
   * Supplies a factory for dialog builders, not a dialog. The activity keeps the factory itself in
   * baseDialogBuilderFactory.
   */
  private final Provider<DialogBuilder.BuilderFactory> baseDialogBuilderFactoryProvider;
  private final Provider<FocusBlocker> blockFocusHelperProvider;
  /**
   * Yields a ScreenAnalyticsFactory, so the activity receives a factory rather than a ready
   * analytics object.
   */
  private final Provider<ScreenAnalytics.ScreenAnalyticsFactory> homeAnalyticsFactoryProvider;
  private final Provider<InternalDeepLinkHandler> internalDeepLinkHandlerProvider;
  private final Provider<LeanbackSwitcherHelper> leanbackSwitcherHelperProvider;
  private final Provider<NavigationAnalytics> navigationAnalyticsProvider;
  private final Provider<NavigationPresenter> navigationPresenterProvider;
  private final Provider<RepositoryApi> networkApiProvider;
  private final Provider<SignInIntentRouter> signInFeatureProvider;
  private final Provider<ActionRunner> actionRunnerProvider;
  /**
   * Despite the name authSessionHelperProvider, this supplies a SignOutUseCase.
   */
  private final Provider<SignOutUseCase> authSessionHelperProvider;
  private final Provider<StartupDialogFlow> startupDialogFlowProvider;
  private final Provider<TombstoneHelper> tombstoneHelperProvider;
  private final Provider<UserLeanbackDetector> userLeanbackDetectorProvider;
  private final Provider<UserSessionStore> userSessionStoreProvider;
  private final Provider<WhosWatchingService> whosWatchingServiceProvider;

  /**
   * Only stores the providers and calls no get(), so nothing is built until injectMembers.
   * Arguments are matched by position, so they must come in exactly this order.
   */
  public HomeActivityMembersInjector(Provider<AbTestsProvider> abTestsProviderProvider, Provider<DialogBuilder.BuilderFactory> baseDialogBuilderFactoryProvider, Provider<FocusBlocker> blockFocusHelperProvider, Provider<ScreenAnalytics.ScreenAnalyticsFactory> homeAnalyticsFactoryProvider, Provider<InternalDeepLinkHandler> internalDeepLinkHandlerProvider, Provider<LeanbackSwitcherHelper> leanbackSwitcherHelperProvider, Provider<NavigationAnalytics> navigationAnalyticsProvider, Provider<NavigationPresenter> navigationPresenterProvider, Provider<RepositoryApi> networkApiProvider, Provider<SignInIntentRouter> signInFeatureProvider, Provider<ActionRunner> actionRunnerProvider, Provider<SignOutUseCase> authSessionHelperProvider, Provider<StartupDialogFlow> startupDialogFlowProvider, Provider<TombstoneHelper> tombstoneHelperProvider, Provider<UserLeanbackDetector> userLeanbackDetectorProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<WhosWatchingService> whosWatchingServiceProvider) {
    this.abTestsProviderProvider = abTestsProviderProvider;
    this.baseDialogBuilderFactoryProvider = baseDialogBuilderFactoryProvider;
    this.blockFocusHelperProvider = blockFocusHelperProvider;
    this.homeAnalyticsFactoryProvider = homeAnalyticsFactoryProvider;
    this.internalDeepLinkHandlerProvider = internalDeepLinkHandlerProvider;
    this.leanbackSwitcherHelperProvider = leanbackSwitcherHelperProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.networkApiProvider = networkApiProvider;
    this.signInFeatureProvider = signInFeatureProvider;
    this.actionRunnerProvider = actionRunnerProvider;
    this.authSessionHelperProvider = authSessionHelperProvider;
    this.startupDialogFlowProvider = startupDialogFlowProvider;
    this.tombstoneHelperProvider = tombstoneHelperProvider;
    this.userLeanbackDetectorProvider = userLeanbackDetectorProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.whosWatchingServiceProvider = whosWatchingServiceProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Calls get() on each provider once per injection, in the order of the field declarations. If
    // any provider throws, the setters after it never run and those activity fields keep their
    // previous values.
    injectAbTestsProvider(instance, abTestsProviderProvider.get());
    injectDialogs(instance, baseDialogBuilderFactoryProvider.get());
    injectLeanbackHelper(instance, blockFocusHelperProvider.get());
    injectAnalytics(instance, homeAnalyticsFactoryProvider.get());
    injectDeepLinks(instance, internalDeepLinkHandlerProvider.get());
    injectSettings(instance, leanbackSwitcherHelperProvider.get());
    injectNavigatorHelper(instance, navigationAnalyticsProvider.get());
    injectNavigationDrawer(instance, navigationPresenterProvider.get());
    injectApiService(instance, networkApiProvider.get());
    injectSignIn(instance, signInFeatureProvider.get());
    injectActionRunner(instance, actionRunnerProvider.get());
    injectAuthLibrary(instance, authSessionHelperProvider.get());
    injectStartupDialogFlow(instance, startupDialogFlowProvider.get());
    injectTombstoneHelper(instance, tombstoneHelperProvider.get());
    injectLeanbackDetector(instance, userLeanbackDetectorProvider.get());
    injectSessionStore(instance, userSessionStoreProvider.get());
    injectConfig(instance, whosWatchingServiceProvider.get());
  }

  public static void injectAbTestsProvider(HomeActivity instance, AbTestsProvider abTestsProvider) {
    instance.abTestsProvider = abTestsProvider;
  }

  public static void injectDialogs(HomeActivity instance, DialogBuilder.BuilderFactory baseDialogBuilderFactory) {
    instance.baseDialogBuilderFactory = baseDialogBuilderFactory;
  }

  /**
   * A FocusBlocker is stored in blockFocusHelper. The method name matches neither the type nor the
   * field.
   */
  public static void injectLeanbackHelper(HomeActivity instance, FocusBlocker blockFocusHelper) {
    instance.blockFocusHelper = blockFocusHelper;
  }

  /**
   * Stores the factory in homeAnalyticsFactory, not an analytics instance built from it.
   */
  public static void injectAnalytics(HomeActivity instance, ScreenAnalytics.ScreenAnalyticsFactory homeAnalyticsFactory) {
    instance.homeAnalyticsFactory = homeAnalyticsFactory;
  }

  public static void injectDeepLinks(HomeActivity instance, InternalDeepLinkHandler internalDeepLinkHandler) {
    instance.internalDeepLinkHandler = internalDeepLinkHandler;
  }

  /**
   * Fills leanbackSwitcherHelper, despite the name injectSettings.
   */
  public static void injectSettings(HomeActivity instance, LeanbackSwitcherHelper leanbackSwitcherHelper) {
    instance.leanbackSwitcherHelper = leanbackSwitcherHelper;
  }

  /**
   * Sets navigationAnalytics, not a navigator, despite the name injectNavigatorHelper.
   */
  public static void injectNavigatorHelper(HomeActivity instance, NavigationAnalytics navigationAnalytics) {
    instance.navigationAnalytics= navigationAnalytics;
  }

  /**
   * Sets navigationPresenter, despite the name injectNavigationDrawer.
   */
  public static void injectNavigationDrawer(HomeActivity instance, NavigationPresenter navigationPresenter) {
    instance.navigationPresenter = navigationPresenter;
  }

  /**
   * A RepositoryApi is stored as networkApi, under the setter name injectApiService.
   */
  public static void injectApiService(HomeActivity instance, RepositoryApi networkApi) {
    instance.networkApi = networkApi;
  }

  /**
   * Sign-in and sign-out are spread over three fields: signInFeature here, actionRunner
   * and authSessionHelper, which holds a SignOutUseCase.
   */
  public static void injectSignIn(HomeActivity instance, SignInIntentRouter signInFeature) {
    instance.signInFeature = signInFeature;
  }

  public static void injectActionRunner(HomeActivity instance, ActionRunner actionRunner) {
    instance.actionRunner = actionRunner;
  }

  /**
   * The setter name injectAuthLibrary matches neither its type nor its field.
   */
  public static void injectAuthLibrary(HomeActivity instance, SignOutUseCase authSessionHelper) {
    instance.authSessionHelper = authSessionHelper;
  }

  public static void injectStartupDialogFlow(HomeActivity instance, StartupDialogFlow startupDialogFlow) {
    instance.startupDialogFlow = startupDialogFlow;
  }

  /**
   * The TombstoneHelper goes into tombstoneHelper.
   */
  public static void injectTombstoneHelper(HomeActivity instance, TombstoneHelper tombstoneHelper) {
    instance.tombstoneHelper = tombstoneHelper;
  }

  public static void injectLeanbackDetector(HomeActivity instance, UserLeanbackDetector userLeanbackDetector) {
    instance.userLeanbackDetector = userLeanbackDetector;
  }

  public static void injectSessionStore(HomeActivity instance, UserSessionStore userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }

  public static void injectConfig(HomeActivity instance, WhosWatchingService whosWatchingService) {
    instance.whosWatchingService = whosWatchingService;
  }
}
