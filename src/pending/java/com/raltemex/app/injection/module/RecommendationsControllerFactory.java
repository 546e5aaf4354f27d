package com.raltemex.app.injection.module;

import com.raltemex.app.feature.singlePlayer.RecommendationsControllerImpl;
import com.raltemex.lib.singleplayer.ui.recommendation.RecommendationsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendationsControllerFactory implements Factory<RecommendationsController> {

    /**
     * Binds the RecommendationsController interface to the given RecommendationsControllerImpl
     * through the module, so callers depend only on the interface.
     */
    public static RecommendationsController provideInstance(SinglePlayerModule singlePlayerModule, RecommendationsControllerImpl recommendationsControllerImpl) {
        return Preconditions.e(singlePlayerModule.provideRecommendationsController(recommendationsControllerImpl));
    }
}
