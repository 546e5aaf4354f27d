/*
 * Produces ProfileManagementMobileViewModel instances for Dagger from eight providers, which cover
 * the session, access token, navigation, sign-out, database and scheduling dependencies. The
 * constructor stores the providers. get pulls one value from each and hands them to the static
 * newProfileManagementMobileViewModel, which calls the view model constructor. Each get call makes
 * a new view model, and whether the dependencies are shared rests on the provider bindings.
 */
package com.raltemex.app.feature.profile.management.mobile;

import com.raltemex.app.feature.auth.lib.SignOutUseCase;
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;
import com.raltemex.app.feature.navigation.lib.NavigationPresenter;
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository;
import com.raltemex.lib.database.ShowmaxDatabase;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

public final class ProfileManagementMobileViewModelFactory implements dagger.internal.Factory<ProfileManagementMobileViewModel> {
  public final javax.inject.Provider<UserSessionStore> userSessionStoreProvider;

  public final javax.inject.Provider<MasterAccessTokenRepository> profilePasswordProvider;

  public final javax.inject.Provider<NavigationPresenter> navigatorProvider;

  public final javax.inject.Provider<SignOutUseCase> authManagerProvider;

  /**
   * One of two NavigationAnalytics providers. This one feeds the fifth constructor argument, and
   * secondNavigatorProvider feeds the eighth.
   */
  public final javax.inject.Provider<NavigationAnalytics> navigationControllerProvider;

  public final javax.inject.Provider<ShowmaxDatabase> databaseProvider;

  public final javax.inject.Provider<AppSchedulers> schedulersProvider;

  /**
   * Has the same type as navigationControllerProvider, so the compiler cannot tell the two apart.
   * Their roles are fixed only by argument position.
   */
  public final javax.inject.Provider<NavigationAnalytics> secondNavigatorProvider;

  public ProfileManagementMobileViewModelFactory(
      javax.inject.Provider<UserSessionStore> userSessionStoreProvider,
      javax.inject.Provider<MasterAccessTokenRepository> profilePasswordProvider,
      javax.inject.Provider<NavigationPresenter> navigatorProvider,
      javax.inject.Provider<SignOutUseCase> authManagerProvider,
      javax.inject.Provider<NavigationAnalytics> navigationControllerProvider,
      javax.inject.Provider<ShowmaxDatabase> databaseProvider,
      javax.inject.Provider<AppSchedulers> schedulersProvider,
      javax.inject.Provider<NavigationAnalytics> secondNavigatorProvider) {
    // Only assigns the providers and calls none of them, so nothing is resolved until get runs.
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.profilePasswordProvider = profilePasswordProvider;
    this.navigatorProvider = navigatorProvider;
    this.authManagerProvider = authManagerProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.secondNavigatorProvider = secondNavigatorProvider;
  }

  public static ProfileManagementMobileViewModelFactory create(
      javax.inject.Provider<UserSessionStore> userSessionStoreProvider,
      javax.inject.Provider<MasterAccessTokenRepository> profilePasswordProvider,
      javax.inject.Provider<NavigationPresenter> navigatorProvider,
      javax.inject.Provider<SignOutUseCase> authManagerProvider,
      javax.inject.Provider<NavigationAnalytics> navigationControllerProvider,
      javax.inject.Provider<ShowmaxDatabase> databaseProvider,
      javax.inject.Provider<AppSchedulers> schedulersProvider,
      javax.inject.Provider<NavigationAnalytics> secondNavigatorProvider) {
      // Lists the arguments in exactly the constructor's order. Two parameters share the
      // NavigationAnalytics type, so swapping them still compiles but changes which provider fills
      // which slot.
      return new ProfileManagementMobileViewModelFactory(userSessionStoreProvider, profilePasswordProvider, navigatorProvider, authManagerProvider, navigationControllerProvider, databaseProvider, schedulersProvider, secondNavigatorProvider);
  }

  /**
   * Passes the arguments through to the view model constructor by position. For example,
   * navigationController becomes the fifth argument and secondNavigator the eighth.
   */
  public static ProfileManagementMobileViewModel newProfileManagementMobileViewModel(UserSessionStore userSessionStore, MasterAccessTokenRepository profilePassword, NavigationPresenter navigator, SignOutUseCase authManager, NavigationAnalytics navigationController, ShowmaxDatabase database, AppSchedulers schedulers, NavigationAnalytics secondNavigator) {
    return new ProfileManagementMobileViewModel(userSessionStore, profilePassword, navigator, authManager, navigationController, database, schedulers, secondNavigator);
  }

  @Override
  public ProfileManagementMobileViewModel get() {
    // Asks each of the eight providers exactly once per call, left to right, in the order of the
    // constructor parameters.
    return newProfileManagementMobileViewModel(userSessionStoreProvider.get(), profilePasswordProvider.get(), navigatorProvider.get(), authManagerProvider.get(), navigationControllerProvider.get(), databaseProvider.get(), schedulersProvider.get(), secondNavigatorProvider.get());
  }
}
