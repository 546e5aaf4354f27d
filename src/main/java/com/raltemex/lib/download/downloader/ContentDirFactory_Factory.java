/*
 * Dagger factory for ContentDirFactory. It keeps a Context provider, and on each get() it resolves
 * the Context and builds a new ContentDirFactory from it through newInstance.
 */
package com.raltemex.lib.download.downloader;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentDirFactory_Factory implements Factory<ContentDirFactory> {
  private final Provider<Context> contextProvider;

  public ContentDirFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentDirFactory get() {
    return newInstance(contextProvider.get());
  }

  public static ContentDirFactory_Factory create(Provider<Context> contextProvider) {
    return new ContentDirFactory_Factory(contextProvider);
  }

  public static ContentDirFactory newInstance(Context context) {
    return new ContentDirFactory(context);
  }
}
