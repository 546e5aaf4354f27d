package com.raltemex.app.feature.ui.leanback.theme.components.poster;

import com.raltemex.lib.info.ConnectionTypeInfo;

import dagger.MembersInjector;

/**
 * Two independent static setters, each writing one field of the view. They can run in either
 * order.
 */
public final class PosterView_MembersInjector implements MembersInjector<PosterView> {
  public static void injectPosterDataLoaderFactory(PosterView instance,
      PosterDataLoader.Factory posterDataLoaderFactory) {
    instance.posterDataLoaderFactory = posterDataLoaderFactory;
  }

  public static void injectConnectionTypeInfo(PosterView instance,
      ConnectionTypeInfo connectionTypeInfo) {
    instance.connectionTypeInfo = connectionTypeInfo;
  }
}
