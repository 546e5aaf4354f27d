/*
 * Fills four fields of a MoreToWatchFragment from Dagger providers: the constructor keeps the
 * providers, and injectMembers pulls one value from each and hands it to a static setter that
 * writes it straight into the fragment's field. The static setters can also be called on their own
 * with ready values, without any provider. Because the fields are assigned directly, they must be
 * visible from this package, and they stay null until injectMembers runs.
 */
package com.raltemex.app.feature.moretowatch;

import javax.inject.Provider;

import com.raltemex.app.feature.cast.lib.CastHelper;
import com.raltemex.app.feature.ui.widget.row.RowModelFactory;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

public final class MoreToWatchFragment_MembersInjector implements MembersInjector<MoreToWatchFragment> {
  private final Provider<CastHelper> castHelperProvider;
  private final Provider<RowModelFactory> rowViewModelFactoryProvider;
  private final Provider<AppSchedulers> schedulersProvider;
  private final Provider<UserLeanbackDetector> leanbackDetectorProvider;

  public MoreToWatchFragment_MembersInjector(Provider<CastHelper> castHelperProvider, Provider<RowModelFactory> rowViewModelFactoryProvider, Provider<AppSchedulers> schedulersProvider, Provider<UserLeanbackDetector> leanbackDetectorProvider) {
    this.castHelperProvider = castHelperProvider;
    this.rowViewModelFactoryProvider = rowViewModelFactoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.leanbackDetectorProvider = leanbackDetectorProvider;
  }

  @Override
  public void injectMembers(MoreToWatchFragment instance) {
    // Each get() happens at injection time, once per injected fragment, so whether two fragments
    // share an object depends on the scope of that binding.
    injectCastHelper(instance, castHelperProvider.get());
    injectRowViewModelFactory(instance, rowViewModelFactoryProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectLeanbackDetector(instance, leanbackDetectorProvider.get());
  }

  public static void injectCastHelper(MoreToWatchFragment instance, CastHelper castHelper) {
    instance.castHelper = castHelper;
  }

  public static void injectRowViewModelFactory(MoreToWatchFragment instance, RowModelFactory rowViewModelFactory) {
    instance.rowViewModelFactory = rowViewModelFactory;
  }

  public static void injectSchedulers(MoreToWatchFragment instance, AppSchedulers schedulers) {
    instance.appSchedulers = schedulers;
  }

  public static void injectLeanbackDetector(MoreToWatchFragment instance,
      UserLeanbackDetector leanbackDetector) {
    instance.userLeanbackDetector = leanbackDetector;
  }
}
