/*
 * Provides a DownloadsManager built from the Context returned by the held provider.
 */
package com.raltemex.app.feature.downloads;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DownloadsManagerFactory implements Factory<DownloadsManager> {
  public final Provider<Context> contextProvider;

  public DownloadsManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DownloadsManagerFactory create(Provider<Context> contextProvider) {
    return new DownloadsManagerFactory(contextProvider);
  }

  /**
   * Static, so code that already has a Context can build a DownloadsManager without a provider.
   */
  public static DownloadsManager newInstance(Context context) {
    return new DownloadsManager(context);
  }

  @Override
  public DownloadsManager get() {
    // Each call resolves the Context provider again and builds a new DownloadsManager.
    return newInstance(contextProvider.get());
  }
}
