/*
 * Supplies the deep-link route set for the current device. routes() asks the leanback detector on
 * each call and wraps either the TV or the phone intents in a new RoutePages, together with the
 * asset page factory and the session store. It then returns the routes built from that RoutePages
 * and the tracker by TvDeepLinkRoutes or MobileDeepLinkRoutes.
 */
package com.raltemex.app.feature.deeplink;

import androidx.annotation.NonNull;

import com.raltemex.lib.deeplink.Route;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import java.util.Set;

public class DeepLinkRouteProvider extends DeepLinkRoutes {

  public final UserLeanbackDetector leanbackDetector;

  public final AssetLaunchPage.AssetLaunchPageFactory assetPageFactory;

  public final DeepLinkIntents.MobileDeepLinkIntents phonePages;

  public final DeepLinkIntents.LeanbackDeepLinkIntents tvPages;

  public final DeepLinkTracker analyticsHelper;

  public final UserSessionStore sessionStore;

  public DeepLinkRouteProvider(UserLeanbackDetector leanbackDetector,
                               AssetLaunchPage.AssetLaunchPageFactory assetPageFactory,
                               DeepLinkIntents.MobileDeepLinkIntents phonePages,
                               DeepLinkIntents.LeanbackDeepLinkIntents tvPages,
                               DeepLinkTracker analyticsHelper,
                               UserSessionStore sessionStore) {
    this.leanbackDetector = leanbackDetector;
    this.assetPageFactory = assetPageFactory;
    this.phonePages = phonePages;
    this.tvPages = tvPages;
    this.analyticsHelper = analyticsHelper;
    this.sessionStore = sessionStore;
  }

  /**
   * Nothing is cached: each call creates a new RoutePages and new route objects. A caller that
   * keeps the returned set also keeps the device choice made at that moment.
   */
  @NonNull
  @Override
  public Set<Route> routes() {
    if (leanbackDetector.isLeanback()) {
      RoutePages routePages = new RoutePages(tvPages, assetPageFactory, sessionStore);
      return new TvDeepLinkRoutes(analyticsHelper, routePages).routes();
    } else {
      RoutePages routePages = new RoutePages(phonePages, assetPageFactory, sessionStore);
      return new MobileDeepLinkRoutes(analyticsHelper, routePages).routes();
    }
  }
}
