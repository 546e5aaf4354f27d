/*
 * The concrete TabDataProviderImpl is obtained from its provider only when get() runs, then passed
 * through the app module's provideSportsTabDataSource to be exposed under the interface type.
 */
package com.raltemex.app.injection.module;

import com.raltemex.app.feature.uiFragments.model.TabDataProvider;
import com.raltemex.app.feature.uiFragments.model.TabDataProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a TabDataProvider that the module builds from a TabDataProviderImpl.
 */
public final class UiModelFactory implements Factory<TabDataProvider> {
  public final AppModule module;

  public final Provider<TabDataProviderImpl> provider;

  public UiModelFactory(AppModule module, Provider<TabDataProviderImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static UiModelFactory create(AppModule module, Provider<TabDataProviderImpl> provider) {
    return new UiModelFactory(module, provider);
  }

  /**
   * Callable without a factory instance, and a null result from the module throws a
   * NullPointerException.
   */
  public static TabDataProvider provideInstance(
      AppModule module, TabDataProviderImpl tabDataProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideSportsTabDataSource(tabDataProvider));
  }

  /**
   * There is no caching here: each call gets an implementation from the provider and calls the
   * module again.
   */
  @Override
  public TabDataProvider get() {
    return provideInstance(module, provider.get());
  }
}
