/*
 * Supplies DownloadsQueueWatcher, which takes no dependencies. create() returns one shared factory
 * held in a holder class initialised on first use, while get() still builds a new watcher on every
 * call.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;

public final class DownloadsQueueWatcher_Factory implements Factory<DownloadsQueueWatcher> {
  @Override
  public DownloadsQueueWatcher get() {
    return newInstance();
  }

  public static DownloadsQueueWatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadsQueueWatcher newInstance() {
    return new DownloadsQueueWatcher();
  }

  public static final class InstanceHolder {
    private static final DownloadsQueueWatcher_Factory INSTANCE = new DownloadsQueueWatcher_Factory();

    private InstanceHolder() {}
  }
}
