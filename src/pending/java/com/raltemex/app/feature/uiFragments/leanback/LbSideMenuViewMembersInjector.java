package com.raltemex.app.feature.uiFragments.leanback;

import com.raltemex.app.data.UiConfigService;
import com.raltemex.app.feature.uiFragments.leanback.myHome.MyHomeSuitability;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.NavEventFactory;
import com.raltemex.lib.database.ShowmaxDatabase;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;

/**
 * Setters for LbSideMenuView. They assign fields directly, so those fields must stay non-private
 * and be filled before the view reads them.
 */
public final class LbSideMenuViewMembersInjector implements MembersInjector<LbSideMenuView> {
  public static void injectSchedulers(LbSideMenuView instance, AppSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectAnalytics(LbSideMenuView instance, EventLogger analytics) {
    instance.analytics = analytics;
  }

  public static void injectAnalyticsFactory(LbSideMenuView instance, NavEventFactory navEventFactory) {
    instance.navEventFactory = navEventFactory;
  }

  public static void injectDatabase(LbSideMenuView instance, ShowmaxDatabase showmaxDatabase) {
    instance.showmaxDatabase = showmaxDatabase;
  }

  public static void injectSessionStore(LbSideMenuView instance, UserSessionStore userStore) {
    instance.userSessionStore = userStore;
  }

  /**
   * Despite the method name, this stores a MyHomeSuitability in myHomeFeature.
   */
  public static void injectMenuNavigator(LbSideMenuView instance, MyHomeSuitability myHomeFeature) {
    instance.myHomeFeature = myHomeFeature;
  }

  public static void injectDataSource(LbSideMenuView instance, UiConfigService uiConfigService) {
    instance.uiConfigService = uiConfigService;
  }
}
