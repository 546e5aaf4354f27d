/*
 * Dagger factory for DeepLinkRouteProvider. It holds six providers, and each get() takes one value
 * from each and forwards them to newInstance, which builds the route provider. Both the phone and
 * the TV intents are obtained on every call, although routes() later uses only one of them.
 */
package com.raltemex.app.feature.deeplink;

import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkRouteProviderFactory implements Factory<DeepLinkRouteProvider> {
  public final Provider<UserLeanbackDetector> leanbackDetectorProvider;

  public final Provider<AssetLaunchPage.AssetLaunchPageFactory> assetPageFactoryProvider;

  public final Provider<DeepLinkIntents.MobileDeepLinkIntents> phonePagesProvider;

  public final Provider<DeepLinkIntents.LeanbackDeepLinkIntents> tvPagesProvider;

  public final Provider<DeepLinkTracker> analyticsHelperProvider;

  public final Provider<UserSessionStore> sessionStoreProvider;

  public DeepLinkRouteProviderFactory(
          Provider<UserLeanbackDetector> leanbackDetectorProvider,
          Provider<AssetLaunchPage.AssetLaunchPageFactory> assetPageFactoryProvider,
          Provider<DeepLinkIntents.MobileDeepLinkIntents> phonePagesProvider,
          Provider<DeepLinkIntents.LeanbackDeepLinkIntents> tvPagesProvider,
          Provider<DeepLinkTracker> analyticsHelperProvider,
          Provider<UserSessionStore> sessionStoreProvider) {
    this.leanbackDetectorProvider = leanbackDetectorProvider;
    this.assetPageFactoryProvider = assetPageFactoryProvider;
    this.phonePagesProvider = phonePagesProvider;
    this.tvPagesProvider = tvPagesProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static DeepLinkRouteProviderFactory create(
          Provider<UserLeanbackDetector> leanbackDetectorProvider,
          Provider<AssetLaunchPage.AssetLaunchPageFactory> assetPageFactoryProvider,
          Provider<DeepLinkIntents.MobileDeepLinkIntents> phonePagesProvider,
          Provider<DeepLinkIntents.LeanbackDeepLinkIntents> tvPagesProvider,
          Provider<DeepLinkTracker> analyticsHelperProvider,
          Provider<UserSessionStore> sessionStoreProvider) {
    return new DeepLinkRouteProviderFactory(leanbackDetectorProvider, assetPageFactoryProvider, phonePagesProvider, tvPagesProvider, analyticsHelperProvider, sessionStoreProvider);
  }

  /**
   * Three parameters are typed Object and cast to their real types before the constructor call.
   * Passing any other type therefore fails at runtime with ClassCastException rather than at
   * compile time. A null passes the cast and reaches the constructor as null.
   */
  public static DeepLinkRouteProvider newInstance(
          UserLeanbackDetector leanbackDetectorProvider,
          Object assetPageFactoryProvider,
          Object phonePagesProvider,
          Object tvPagesProvider,
          DeepLinkTracker analyticsHelperProvider,
          UserSessionStore sessionStoreProvider) {
    return new DeepLinkRouteProvider(leanbackDetectorProvider, (AssetLaunchPage.AssetLaunchPageFactory) assetPageFactoryProvider, (DeepLinkIntents.MobileDeepLinkIntents) phonePagesProvider, (DeepLinkIntents.LeanbackDeepLinkIntents) tvPagesProvider, analyticsHelperProvider, sessionStoreProvider);
  }

  /**
   * The typed provider values fit the Object parameters directly, and the casts in newInstance
   * restore their types.
   */
  @Override
  public DeepLinkRouteProvider get() {
    return newInstance(leanbackDetectorProvider.get(), assetPageFactoryProvider.get(), phonePagesProvider.get(), tvPagesProvider.get(), analyticsHelperProvider.get(), sessionStoreProvider.get());
  }
}
