/*
 * Supplies RowModelFactory objects to Dagger. get() pulls a Context and an AssetCellFactory from
 * the stored providers and passes them to the RowModelFactory constructor. Nothing is cached, so
 * every call builds a new instance and asks both providers again.
 */
package com.raltemex.app.feature.ui.widget.row;

import android.content.Context;

import com.raltemex.app.feature.ui.widget.AssetCellFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creation factory for RowModelFactory.
 * <p>
 * <p>Creates a new instances with given dependencies.</p>
 */
public final class RowPresenterFactory implements Factory<RowModelFactory> {

  public final Provider<Context> contextProvider;

  public final Provider<AssetCellFactory> actionsProvider;

  public RowPresenterFactory(Provider<Context> contextProvider,
                             Provider<AssetCellFactory> actionsProvider) {
    this.contextProvider = contextProvider;
    this.actionsProvider = actionsProvider;
  }

  @Override
  public RowModelFactory get() {
    return newInstance(contextProvider.get(), actionsProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static RowPresenterFactory create(Provider<Context> contextProvider,
                                           Provider<AssetCellFactory> actionsProvider) {
    return new RowPresenterFactory(contextProvider, actionsProvider);
  }

  /**
   * Builds a RowModelFactory from ready values, without going through providers.
   */
  public static RowModelFactory newInstance(Context context, AssetCellFactory actions) {
    return new RowModelFactory(context, actions);
  }
}
