/*
 * Dagger factory for DownloadTaskMapper. create hands out one shared factory, and both get() and
 * newDownloadTaskMapper return a fresh mapper on every call.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

public final class DownloadTaskMapper_Factory implements Factory<DownloadTaskMapper> {
  private static final DownloadTaskMapper_Factory INSTANCE = new DownloadTaskMapper_Factory();

  @Override
  public DownloadTaskMapper get() {
    return new DownloadTaskMapper();
  }

  public static Factory<DownloadTaskMapper> create() {
    return INSTANCE;
  }

  public static DownloadTaskMapper newDownloadTaskMapper() {
    return new DownloadTaskMapper();
  }
}
