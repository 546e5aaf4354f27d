/*
 * Supplies RxAlertDialog.Factory objects to Dagger. get() reads a DialogBuilder.BuilderFactory
 * from the stored provider and wraps it in a new RxAlertDialog.Factory, so every call builds a
 * fresh factory. create and newInstance let callers build either layer directly.
 */
package com.raltemex.app.feature.detail.ui.mobile.dialog;

import com.raltemex.lib.dialog.DialogBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxAlertDialogBuilderFactory implements Factory<RxAlertDialog.Factory> {
  public final Provider<DialogBuilder.BuilderFactory> provider;

  public RxAlertDialogBuilderFactory(Provider<DialogBuilder.BuilderFactory> provider) {
    this.provider = provider;
  }

  @Override public RxAlertDialog.Factory get() {
    return newInstance(provider.get());
  }

  public static RxAlertDialogBuilderFactory create(Provider<DialogBuilder.BuilderFactory> provider) {
    return new RxAlertDialogBuilderFactory(provider);
  }

  public static RxAlertDialog.Factory newInstance(DialogBuilder.BuilderFactory builderFactory) {
    return new RxAlertDialog.Factory(builderFactory);
  }
}
