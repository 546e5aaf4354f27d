/*
 * Dagger factory for GridTabViewModel. get() resolves a GridTabDataSourceFactory and a
 * UserLeanbackDetector from the two providers and passes them to newInstance, which calls the
 * constructor. Nothing is cached, so each get() builds a new view model. create() only wraps the
 * providers.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.grid;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GridTabInteractorFactory implements Factory<GridTabViewModel> {
  public final Provider<GridTabPagingSource.GridTabDataSourceFactory> presenterProvider;

  public final Provider<UserLeanbackDetector> leanbackDetectorProvider;

  public GridTabInteractorFactory(
      Provider<GridTabPagingSource.GridTabDataSourceFactory> presenterProvider,
      Provider<UserLeanbackDetector> leanbackDetectorProvider) {
    this.presenterProvider = presenterProvider;
    this.leanbackDetectorProvider = leanbackDetectorProvider;
  }

  @Override
  public GridTabViewModel get() {
    // Both dependencies are fetched at call time, not when the factory is built.
    return newInstance(presenterProvider.get(), leanbackDetectorProvider.get());
  }

  public static GridTabInteractorFactory create(
      Provider<GridTabPagingSource.GridTabDataSourceFactory> presenterProvider,
      Provider<UserLeanbackDetector> leanbackDetectorProvider) {
    return new GridTabInteractorFactory(presenterProvider, leanbackDetectorProvider);
  }

  public static GridTabViewModel newInstance(GridTabPagingSource.GridTabDataSourceFactory factory,
      UserLeanbackDetector leanbackDetector) {
    return new GridTabViewModel(factory, leanbackDetector);
  }
}
