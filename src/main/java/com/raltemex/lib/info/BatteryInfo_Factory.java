/*
 * Supplies BatteryInfo from a Context provider. Each get() constructs a new BatteryInfo with
 * whatever Context the provider returns at that moment, and newInstance does the same with a
 * Context passed in by the caller.
 */
package com.raltemex.lib.info;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryInfo_Factory implements Factory<BatteryInfo> {
  private final Provider<Context> contextProvider;

  public BatteryInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BatteryInfo get() {
    return new BatteryInfo(contextProvider.get());
  }

  public static BatteryInfo_Factory create(Provider<Context> contextProvider) {
    return new BatteryInfo_Factory(contextProvider);
  }

  public static BatteryInfo newInstance(Context context) {
    return new BatteryInfo(context);
  }
}
