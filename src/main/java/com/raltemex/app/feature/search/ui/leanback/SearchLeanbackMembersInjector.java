/*
 * Dagger members injector that writes an AssetClickRouter into the onAssetClickRouter field of
 * SearchLeanbackFragment.
 */
package com.raltemex.app.feature.search.ui.leanback;

import com.raltemex.app.util.AssetClickRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchLeanbackMembersInjector implements MembersInjector<SearchLeanbackFragment> {
  @Override
  public void injectMembers(SearchLeanbackFragment instance) {
    injectAppUtil(instance, onAssetClickRouterProvider.get());
  }

  /**
   * Only assigns the onAssetClickRouter field; because it is public and static, a component can
   * call it without building an injector.
   */
  public static void injectAppUtil(SearchLeanbackFragment instance, AssetClickRouter onAssetClickRouter) {
    instance.onAssetClickRouter = onAssetClickRouter;
  }

  private final Provider<AssetClickRouter> onAssetClickRouterProvider;

  public SearchLeanbackMembersInjector(
      Provider<AssetClickRouter> onAssetClickRouterProvider) {
    this.onAssetClickRouterProvider = onAssetClickRouterProvider;
  }
}
