/*
 * Builds the PlaybackEvents from an event factory, locale utilities and a display helper through
 * AppModule.providePluginAnalytics. get() resolves the three providers in the order
 * GenericEventFactory, LocaleUtils, DisplayHelper. The static providePlayerAnalytics passes them
 * on unchanged and rejects a null result, so a caller holding resolved values can use it and skip
 * the providers.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.analytics.factory.GenericEventFactory;
import com.raltemex.lib.singleplayer.plugin.analytics.PlaybackEvents;
import com.raltemex.lib.utils.DisplayHelper;
import com.raltemex.lib.utils.language.LocaleUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerAnalyticsFactory implements Factory<PlaybackEvents> {
  public final AppModule module;

  /**
   * Supplies the GenericEventFactory, which reaches the module under the name eventFactory.
   */
  public final Provider<GenericEventFactory> analyticsFactoryProvider;

  public final Provider<LocaleUtils> localeUtilsProvider;

  public final Provider<DisplayHelper> displayHelperProvider;

  public PlayerAnalyticsFactory(
      AppModule module,
      Provider<GenericEventFactory> analyticsFactoryProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<DisplayHelper> displayHelperProvider) {
    this.module = module;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.localeUtilsProvider = localeUtilsProvider;
    this.displayHelperProvider = displayHelperProvider;
  }

  @Override
  public PlaybackEvents get() {
    // Arguments are evaluated left to right, so if an earlier provider throws, the later ones are
    // never resolved and the module is not called.
    return providePlayerAnalytics(
        module, analyticsFactoryProvider.get(), localeUtilsProvider.get(), displayHelperProvider.get());
  }

  public static PlayerAnalyticsFactory create(
      AppModule module,
      Provider<GenericEventFactory> analyticsFactoryProvider,
      Provider<LocaleUtils> localeUtilsProvider,
      Provider<DisplayHelper> displayHelperProvider) {
    return new PlayerAnalyticsFactory(module, analyticsFactoryProvider, localeUtilsProvider, displayHelperProvider);
  }

  public static PlaybackEvents providePlayerAnalytics(
      AppModule module,
      GenericEventFactory eventFactory,
      LocaleUtils localeUtils,
      DisplayHelper displayHelper) {
    return Preconditions.checkNotNullFromProvides(module.providePluginAnalytics(eventFactory, localeUtils, displayHelper));
  }
}
