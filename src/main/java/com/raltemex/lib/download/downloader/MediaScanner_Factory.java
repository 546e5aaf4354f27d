/*
 * Stateless Dagger factory for MediaScanner. create() always returns the single lazily created
 * factory from InstanceHolder, and each get() constructs a new MediaScanner.
 */
package com.raltemex.lib.download.downloader;

import dagger.internal.Factory;

public final class MediaScanner_Factory implements Factory<MediaScanner> {
  @Override
  public MediaScanner get() {
    return newInstance();
  }

  public static MediaScanner_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaScanner newInstance() {
    return new MediaScanner();
  }

  public static final class InstanceHolder {
    private static final MediaScanner_Factory INSTANCE = new MediaScanner_Factory();

    private InstanceHolder() {}
  }
}
