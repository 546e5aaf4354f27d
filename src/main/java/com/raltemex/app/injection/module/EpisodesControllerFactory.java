/*
 * Binds the EpisodesController interface to an implementation. Each get() obtains an
 * EpisodesControllerImpl from its provider and passes it through
 * SinglePlayerModule.provideEpisodesController, whose return value is what injection sites
 * receive. The module and provider are fixed at construction, through either create or the
 * constructor, and are reused on every call.
 */
package com.raltemex.app.injection.module;

import com.raltemex.app.feature.singlePlayer.EpisodesControllerImpl;
import com.raltemex.lib.singleplayer.plugin.episodes.EpisodesController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EpisodesControllerFactory implements Factory<EpisodesController> {
    public final SinglePlayerModule module;
    public final Provider<EpisodesControllerImpl> episodesControllerProvider;

    public EpisodesControllerFactory(SinglePlayerModule module, Provider<EpisodesControllerImpl> episodesControllerProvider) {
        this.module = module;
        this.episodesControllerProvider = episodesControllerProvider;
    }

    public static EpisodesControllerFactory create(SinglePlayerModule module, Provider<EpisodesControllerImpl> episodesControllerProvider) {
        return new EpisodesControllerFactory(module, episodesControllerProvider);
    }

    /**
     * Used by generated code that resolves the implementation itself; a null from the module
     * raises NullPointerException.
     */
    public static EpisodesController provideEpisodesController(SinglePlayerModule module, EpisodesControllerImpl episodesController) {
        return Preconditions.checkNotNullFromProvides(module.provideEpisodesController(episodesController));
    }

    @Override
    public EpisodesController get() {
        return provideEpisodesController(this.module, this.episodesControllerProvider.get());
    }
}
