/*
 * Supplies KibanaDownloadErrorFilter objects for Dagger; having no dependencies, create() returns
 * one shared factory, yet every get() builds a fresh filter.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;

public final class KibanaDownloadErrorFilter_Factory implements Factory<KibanaDownloadErrorFilter> {
  private static final KibanaDownloadErrorFilter_Factory INSTANCE = new KibanaDownloadErrorFilter_Factory();

  @Override
  public KibanaDownloadErrorFilter get() {
    return newInstance();
  }

  public static KibanaDownloadErrorFilter_Factory create() {
    return INSTANCE;
  }

  public static KibanaDownloadErrorFilter newInstance() {
    return new KibanaDownloadErrorFilter();
  }
}
