/*
 * Builds a new UpdateDeclineStore from a Context provider on each get call, or directly from a
 * given Context with newInstance.
 */
package com.raltemex.app.feature.appupdate;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateDialogFactory implements Factory<UpdateDeclineStore> {
  public final Provider<Context> contextProvider;

  public AppUpdateDialogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves the Context again and constructs a new store.
   */
  @Override
  public UpdateDeclineStore get() {
    return newInstance(contextProvider.get());
  }

  public static AppUpdateDialogFactory create(Provider<Context> contextProvider) {
    return new AppUpdateDialogFactory(contextProvider);
  }

  public static UpdateDeclineStore newInstance(Context context) {
    return new UpdateDeclineStore(context);
  }
}
