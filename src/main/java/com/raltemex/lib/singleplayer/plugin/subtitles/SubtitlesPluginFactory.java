/*
 * Supplies SubtitlesPlugin objects to Dagger, building each one from the PlaybackService handed
 * out by a single provider.
 */
package com.raltemex.lib.singleplayer.plugin.subtitles;

import com.raltemex.lib.singleplayer.PlaybackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtitlesPluginFactory implements Factory<SubtitlesPlugin> {
    public final Provider<PlaybackService> playerConfigProvider;

    public SubtitlesPluginFactory(Provider<PlaybackService> playerConfigProvider) {
        this.playerConfigProvider = playerConfigProvider;
    }
    public static SubtitlesPluginFactory create(Provider<PlaybackService> playerConfigProvider) {
        return new SubtitlesPluginFactory(playerConfigProvider);
    }
    public static SubtitlesPlugin newInstance(PlaybackService playerConfig) {
        return new SubtitlesPlugin(playerConfig);
    }
    @Override
    public SubtitlesPlugin get() {
        // A new plugin on every call; it receives whatever PlaybackService the provider returns,
        // shared or not.
        return newInstance(this.playerConfigProvider.get());
    }
}
