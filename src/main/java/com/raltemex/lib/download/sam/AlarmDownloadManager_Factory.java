/*
 * Supplies AlarmDownloadManager objects through the javax.inject Provider interface by taking a
 * Context from the injected provider and passing it to the constructor.
 */
package com.raltemex.lib.download.sam;

import android.content.Context;

import javax.inject.Provider;

public final class AlarmDownloadManager_Factory implements Provider<AlarmDownloadManager> {
  private final Provider<Context> contextProvider;

  public AlarmDownloadManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AlarmDownloadManager_Factory create(Provider<Context> contextProvider) {
    return new AlarmDownloadManager_Factory(contextProvider);
  }

  public static AlarmDownloadManager newInstance(Context context) {
    return new AlarmDownloadManager(context);
  }

  @Override
  public AlarmDownloadManager get() {
    // Resolves a Context on every call and builds a new manager from it, so two calls give two
    // distinct objects.
    return newInstance(contextProvider.get());
  }
}
