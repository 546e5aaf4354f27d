/*
 * Dagger factory for RemainingDownloadsRepository, whose constructor takes no arguments, so a
 * single shared factory instance serves every caller.
 */
package com.raltemex.lib.download.store;

import dagger.internal.Factory;

public final class RemainingDownloadsRepository_Factory implements Factory<RemainingDownloadsRepository> {
  @Override
  public RemainingDownloadsRepository get() {
    return newInstance();
  }

  /**
   * Returns the factory held by InstanceHolder, created when that nested class is first loaded;
   * get still builds a new repository on each call.
   */
  public static RemainingDownloadsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemainingDownloadsRepository newInstance() {
    return new RemainingDownloadsRepository();
  }

  public static final class InstanceHolder {
    private static final RemainingDownloadsRepository_Factory INSTANCE = new RemainingDownloadsRepository_Factory();

    private InstanceHolder() {}
  }
}
