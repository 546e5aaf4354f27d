/*
 * Fills the seven injected fields of an LbSideMenuView. The constructor stores one Provider per
 * dependency. injectMembers calls get() on each one in a fixed order and passes the value to a
 * public static setter that writes the view's field. Several setter names don't describe what they
 * set, so check the body before relying on a name.
 */
package com.raltemex.app.feature.uiFragments.leanback;

import javax.inject.Provider;

import com.raltemex.app.data.UiConfigService;
import com.raltemex.app.feature.uiFragments.leanback.myHome.MyHomeSuitability;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.NavEventFactory;
import com.raltemex.lib.database.ShowmaxDatabase;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;

public final class LbSideMenuViewMembersInjector implements MembersInjector<LbSideMenuView> {
  private final Provider<AppSchedulers> schedulersProvider;
  /**
   * Named analyticsProvider, but it supplies an EventLogger.
   */
  private final Provider<EventLogger> analyticsProvider;
  private final Provider<NavEventFactory> navEventFactoryProvider;
  private final Provider<ShowmaxDatabase> showmaxDatabaseProvider;
  private final Provider<UserSessionStore> userStoreProvider;
  /**
   * Supplies a MyHomeSuitability, stored by the setter injectMenuNavigator.
   */
  private final Provider<MyHomeSuitability> myHomeFeatureProvider;
  private final Provider<UiConfigService> uiConfigServiceProvider;

  public LbSideMenuViewMembersInjector(Provider<AppSchedulers> schedulersProvider, Provider<EventLogger> analyticsProvider, Provider<NavEventFactory> navEventFactoryProvider, Provider<ShowmaxDatabase> showmaxDatabaseProvider, Provider<UserSessionStore> userStoreProvider, Provider<MyHomeSuitability> myHomeFeatureProvider, Provider<UiConfigService> uiConfigServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
    this.navEventFactoryProvider = navEventFactoryProvider;
    this.showmaxDatabaseProvider = showmaxDatabaseProvider;
    this.userStoreProvider = userStoreProvider;
    this.myHomeFeatureProvider = myHomeFeatureProvider;
    this.uiConfigServiceProvider = uiConfigServiceProvider;
  }

  @Override
  public void injectMembers(LbSideMenuView instance) {
    // Each get() runs once per injectMembers call. If one throws, the fields set after it keep
    // their earlier values.
    injectSchedulers(instance, schedulersProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAnalyticsFactory(instance, navEventFactoryProvider.get());
    injectDatabase(instance, showmaxDatabaseProvider.get());
    injectSessionStore(instance, userStoreProvider.get());
    injectMenuNavigator(instance, myHomeFeatureProvider.get());
    injectDataSource(instance, uiConfigServiceProvider.get());
  }

  public static void injectSchedulers(LbSideMenuView instance, AppSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectAnalytics(LbSideMenuView instance, EventLogger analytics) {
    instance.analytics = analytics;
  }

  /**
   * A NavEventFactory is stored in navEventFactory, despite the setter name
   * injectAnalyticsFactory.
   */
  public static void injectAnalyticsFactory(LbSideMenuView instance, NavEventFactory navEventFactory) {
    instance.navEventFactory = navEventFactory;
  }

  public static void injectDatabase(LbSideMenuView instance, ShowmaxDatabase showmaxDatabase) {
    instance.showmaxDatabase = showmaxDatabase;
  }

  /**
   * Writes userStore, not a field named sessionStore.
   */
  public static void injectSessionStore(LbSideMenuView instance, UserSessionStore userStore) {
    instance.userStore = userStore;
  }

  /**
   * Stores a MyHomeSuitability in myHomeFeature. The name injectMenuNavigator does not reflect
   * this.
   */
  public static void injectMenuNavigator(LbSideMenuView instance, MyHomeSuitability myHomeFeature) {
    instance.myHomeFeature = myHomeFeature;
  }

  /**
   * A UiConfigService is stored in uiConfigService under the setter name injectDataSource.
   */
  public static void injectDataSource(LbSideMenuView instance, UiConfigService uiConfigService) {
    instance.uiConfigService = uiConfigService;
  }
}
