/*
 * Performs field injection on NetworkLeanbackActivity: injectMembers fetches an AssetClickRouter
 * from the provider and writes it into the activity's onAssetClickRouter field through the static
 * injectActivityHelper, which can also be called on its own.
 */
package com.raltemex.app.feature.network.ui.leanback;

import javax.inject.Provider;

import com.raltemex.app.util.AssetClickRouter;

import dagger.MembersInjector;

public final class NetworkLeanbackMembersInjector
    implements MembersInjector<NetworkLeanbackActivity> {
  private final Provider<AssetClickRouter> onAssetClickRouterProvider;

  public NetworkLeanbackMembersInjector(Provider<AssetClickRouter> onAssetClickRouterProvider) {
    this.onAssetClickRouterProvider = onAssetClickRouterProvider;
  }

  @Override
  public void injectMembers(NetworkLeanbackActivity instance) {
    // The provider is asked again on every injection, so injecting the same activity twice
    // replaces its router.
    injectActivityHelper(instance, onAssetClickRouterProvider.get());
  }

  public static void injectActivityHelper(NetworkLeanbackActivity instance,
                                            AssetClickRouter onAssetClickRouter) {
      instance.onAssetClickRouter = onAssetClickRouter;
  }
}
