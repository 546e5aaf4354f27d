package com.raltemex.app.injection.module;

import com.raltemex.app.feature.singlePlayer.EpisodesControllerImpl;
import com.raltemex.lib.singleplayer.plugin.episodes.EpisodesController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EpisodesControllerFactory implements Factory<EpisodesController> {
    /**
     * Static-only entry that exposes EpisodesControllerImpl as the EpisodesController interface
     * via the module.
     */
    public static EpisodesController provideEpisodesController(SinglePlayerModule module, EpisodesControllerImpl episodesController) {
        return Preconditions.e(module.provideEpisodesController(episodesController));
    }
}
