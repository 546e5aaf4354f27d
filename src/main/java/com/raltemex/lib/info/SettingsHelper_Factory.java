/*
 * Supplies SettingsHelper from a Context provider. The SettingsHelper constructor runs its
 * download quality migration, so every get() or newInstance call may write to preferences as well
 * as create an object.
 */
package com.raltemex.lib.info;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsHelper_Factory implements Factory<SettingsHelper> {
  private final Provider<Context> contextProvider;

  public SettingsHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsHelper get() {
    return new SettingsHelper(contextProvider.get());
  }

  public static SettingsHelper_Factory create(Provider<Context> contextProvider) {
    return new SettingsHelper_Factory(contextProvider);
  }

  public static SettingsHelper newInstance(Context context) {
    return new SettingsHelper(context);
  }
}
