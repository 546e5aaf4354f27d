/*
 * Binds the RecommendationsController interface through
 * SinglePlayerModule.provideRecommendationsController, which receives a
 * RecommendationsControllerImpl drawn from the graph. get() resolves the impl from its provider
 * each time, then calls the static provideInstance. A null from the module raises
 * NullPointerException.
 */
package com.raltemex.app.injection.module;

import com.raltemex.app.feature.singlePlayer.RecommendationsControllerImpl;
import com.raltemex.lib.singleplayer.ui.recommendation.RecommendationsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecommendationsControllerFactory implements Factory<RecommendationsController> {
    public final SinglePlayerModule module;
    /**
     * Held unresolved, so no impl is requested when the factory is constructed, only when get()
     * runs.
     */
    public final Provider<RecommendationsControllerImpl> recommendationsControllerImplProvider;

    public RecommendationsControllerFactory(SinglePlayerModule singlePlayerModule, Provider<RecommendationsControllerImpl> recommendationsControllerImplProvider) {
        this.module = singlePlayerModule;
        this.recommendationsControllerImplProvider = recommendationsControllerImplProvider;
    }

    public static RecommendationsControllerFactory create(SinglePlayerModule singlePlayerModule, Provider<RecommendationsControllerImpl> recommendationsControllerImplProvider) {
        return new RecommendationsControllerFactory(singlePlayerModule, recommendationsControllerImplProvider);
    }


    /**
     * Usable without a factory instance when the caller already has the module and an impl.
     */
    public static RecommendationsController provideInstance(SinglePlayerModule singlePlayerModule, RecommendationsControllerImpl recommendationsControllerImpl) {
        return Preconditions.checkNotNullFromProvides(singlePlayerModule.provideRecommendationsController(recommendationsControllerImpl));
    }

    @Override
    public RecommendationsController get() {
        // Nothing is cached; each call reaches the provider and the module again.
        return provideInstance(this.module, this.recommendationsControllerImplProvider.get());
    }
}
