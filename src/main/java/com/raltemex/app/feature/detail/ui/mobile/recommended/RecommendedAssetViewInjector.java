/*
 * Static helpers that each copy one dependency straight into a field of a RecommendedAssetsView.
 * The caller passes the view and the value, and each method only assigns the field, so a null
 * argument is stored as given.
 */
package com.raltemex.app.feature.detail.ui.mobile.recommended;

import com.raltemex.app.util.AssetClickRouter;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

public final class RecommendedAssetViewInjector {
    public static void injectSchedulers(RecommendedAssetsView recommendedAssetsView, AppSchedulers appSchedulers) {
        // Direct field writes, so the view must keep these fields non-private and accessible from
        // this package.
        recommendedAssetsView.appSchedulers = appSchedulers;
    }

    public static void injectPresenter(RecommendedAssetsView recommendedAssetsView, RecommendedAssetsRepository recommendedAssetsRepository) {
        recommendedAssetsView.model = recommendedAssetsRepository;
    }

    public static void injectResourceHelper(RecommendedAssetsView recommendedAssetsView, AssetClickRouter assetClickRouter) {
        recommendedAssetsView.onAssetClickRouter = assetClickRouter;
    }

    public static void injectListener(RecommendedAssetsView recommendedAssetsView, RecommendedAssetsController.Factory factory) {
        recommendedAssetsView.recommendedAssetsControllerFactory = factory;
    }
}
