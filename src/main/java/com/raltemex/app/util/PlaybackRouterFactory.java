/*
 * Supplies AssetClickRouter. get() resolves a PlaybackStarter, a UserLeanbackDetector and a
 * DeepLinkViewModel from their providers, in that order, and passes them to the AssetClickRouter
 * constructor, so each call yields a new router. create only wraps the three providers, and
 * newInstance builds a router from dependencies the caller has already resolved.
 */
package com.raltemex.app.util;

import com.raltemex.app.feature.deeplink.DeepLinkViewModel;
import com.raltemex.app.feature.playback.PlaybackStarter;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlaybackRouterFactory implements Factory<AssetClickRouter> {
    public final Provider<PlaybackStarter> playbackProvider;
    public final Provider<UserLeanbackDetector> leanbackDetectorProvider;
    public final Provider<DeepLinkViewModel> deeplinkProvider;

    public PlaybackRouterFactory(Provider<PlaybackStarter> playbackProvider, Provider<UserLeanbackDetector> leanbackDetectorProvider, Provider<DeepLinkViewModel> deeplinkProvider) {
        this.playbackProvider = playbackProvider;
        this.leanbackDetectorProvider = leanbackDetectorProvider;
        this.deeplinkProvider = deeplinkProvider;
    }

    public static PlaybackRouterFactory create(Provider<PlaybackStarter> playbackProvider, Provider<UserLeanbackDetector> leanbackDetectorProvider, Provider<DeepLinkViewModel> deeplinkProvider) {
        return new PlaybackRouterFactory(playbackProvider, leanbackDetectorProvider, deeplinkProvider);
    }

    public static AssetClickRouter newInstance(PlaybackStarter playbackStarter, UserLeanbackDetector leanbackDetector, DeepLinkViewModel deepLinkViewModel) {
        return new AssetClickRouter(playbackStarter, leanbackDetector, deepLinkViewModel);
    }

    @Override
    public AssetClickRouter get() {
        // The argument order must match the AssetClickRouter constructor. The providers are
        // queried here and not at construction, so no dependency is resolved until get is called.
        return newInstance(playbackProvider.get(), leanbackDetectorProvider.get(), deeplinkProvider.get());
    }
}
