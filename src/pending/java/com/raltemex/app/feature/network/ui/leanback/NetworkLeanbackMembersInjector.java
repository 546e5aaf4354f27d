package com.raltemex.app.feature.network.ui.leanback;

import com.raltemex.app.util.AssetClickRouter;

import dagger.MembersInjector;

public final class NetworkLeanbackMembersInjector
    implements MembersInjector<NetworkLeanbackActivity> {
  /**
   * Writes the field directly, so that field must stay non-private. A null argument is stored as
   * is.
   */
  public static void injectActivityHelper(NetworkLeanbackActivity instance,
                                            AssetClickRouter onAssetClickRouter) {
      instance.onAssetClickRouter = onAssetClickRouter;
  }
}
