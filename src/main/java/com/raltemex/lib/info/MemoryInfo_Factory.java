/*
 * Supplies MemoryInfo from a Context provider, resolving the provider and constructing a new
 * MemoryInfo on every get() call; newInstance does the same construction with a caller-supplied
 * Context and no provider.
 */
package com.raltemex.lib.info;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryInfo_Factory implements Factory<MemoryInfo> {
  private final Provider<Context> contextProvider;

  public MemoryInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MemoryInfo get() {
    return new MemoryInfo(contextProvider.get());
  }

  public static MemoryInfo_Factory create(Provider<Context> contextProvider) {
    return new MemoryInfo_Factory(contextProvider);
  }

  public static MemoryInfo newInstance(Context context) {
    return new MemoryInfo(context);
  }
}
