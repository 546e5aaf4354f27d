/*
 * Binds the single-player feature's concrete classes to the library interfaces the player code
 * depends on, and assembles the set of playback plugins. Each provide function takes an
 * implementation as a parameter and returns it unchanged, typed as the interface, so whatever
 * supplies these parameters decides which instance gets shared. providePluginMap fills one
 * PluginMap keyed by plugin class. createFastEpgPlugin builds the EvoPlugin from a
 * SinglePlayerRepository, the interface under which provideAssetManager exposes AssetManagerImpl.
 */
package com.raltemex.app.injection.module

import com.raltemex.app.feature.feedback.PlaybackErrorMapper
import com.raltemex.app.feature.singlePlayer.AssetManagerImpl
import com.raltemex.app.feature.singlePlayer.EpisodesControllerImpl
import com.raltemex.app.feature.singlePlayer.RecommendationsControllerImpl
import com.raltemex.app.feature.singlePlayer.SinglePlayerPresenter
import com.raltemex.app.feature.singlePlayer.WebViewLinkLauncher
import com.raltemex.lib.rx.app.RxAppEvents
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.singleplayer.ModularDrmCallback
import com.raltemex.lib.singleplayer.PlayerErrorResolver
import com.raltemex.lib.singleplayer.PluginMap
import com.raltemex.lib.singleplayer.SinglePlayerRepository
import com.raltemex.lib.singleplayer.SinglePlayerTag
import com.raltemex.lib.singleplayer.drm.DrmFactory
import com.raltemex.lib.singleplayer.plugin.analytics.AnalyticsPlugin
import com.raltemex.lib.singleplayer.plugin.autoplay.PlayNextPlugin
import com.raltemex.lib.singleplayer.plugin.controller.ControllerViewPlugin
import com.raltemex.lib.singleplayer.plugin.episodes.EpisodesController
import com.raltemex.lib.singleplayer.plugin.episodes.EpisodesPlugin
import com.raltemex.lib.singleplayer.plugin.error.PlaybackErrorPlugin
import com.raltemex.lib.singleplayer.plugin.expiration.ExpirationPlugin
import com.raltemex.lib.singleplayer.plugin.fastEpg.EvoPlugin
import com.raltemex.lib.singleplayer.plugin.network.NetworkPlugin
import com.raltemex.lib.singleplayer.plugin.seekingThumbnails.SeekingThumbnailsPlugin
import com.raltemex.lib.singleplayer.plugin.subtitles.SubtitlesPlugin
import com.raltemex.lib.singleplayer.plugin.user.UserChangePlugin
import com.raltemex.lib.singleplayer.ui.recommendation.RecommendationsController

class SinglePlayerModule {
    /**
     * Returns the same instance it receives, with no wrapping or copying, so a consumer asking for
     * EpisodesController gets exactly the EpisodesControllerImpl passed in.
     */
    fun provideEpisodesController(episodesController: EpisodesControllerImpl): EpisodesController =
        episodesController

    fun provideDrmFactory(modularDrmFactory: DrmFactory): ModularDrmCallback.Factory = modularDrmFactory

    fun provideRecommendationsController(
        recommendationsController: RecommendationsControllerImpl,
    ): RecommendationsController = recommendationsController

    /**
     * Exposes WebViewLinkLauncher as SinglePlayerTag; callers reach it through that return type,
     * not through the function name.
     */
    fun provideWebViewManager(
        webViewManagerImpl: WebViewLinkLauncher,
    ): SinglePlayerTag = webViewManagerImpl

    fun provideAssetManager(
        assetManagerImpl: AssetManagerImpl,
    ): SinglePlayerRepository = assetManagerImpl

    /**
     * The fully qualified return type is the PlaybackService interface from the lib.singleplayer
     * package, implemented here by SinglePlayerPresenter.
     */
    fun providePlayerManager(
        playerManagerImpl: SinglePlayerPresenter,
    ): com.raltemex.lib.singleplayer.PlaybackService = playerManagerImpl

    fun provideErrorPlayerHandler(
        errorPlayerHandler: PlaybackErrorMapper,
    ): PlayerErrorResolver = errorPlayerHandler

    /**
     * Each plugin is stored under its own KClass, so code holding the PluginMap fetches a plugin
     * by its class. A new plugin parameter is not registered until a matching put line is added as
     * well.
     */
    fun providePluginMap(
        analyticsPlugin: AnalyticsPlugin,
        subtitlePlugin: SubtitlesPlugin,
        controllerViewPlugin: ControllerViewPlugin,
        playNextPlugin: PlayNextPlugin,
        errorPlugin: PlaybackErrorPlugin,
        networkPlugin: NetworkPlugin,
        evoPlugin: EvoPlugin,
        expirationPlugin: ExpirationPlugin,
        userChangePlugin: UserChangePlugin,
        episodesPlugin: EpisodesPlugin,
        seekingThumbnailsPlugin: SeekingThumbnailsPlugin,
    ): PluginMap = PluginMap().apply {
        put(PlaybackErrorPlugin::class, errorPlugin)
        put(AnalyticsPlugin::class, analyticsPlugin)
        put(NetworkPlugin::class, networkPlugin)
        put(SubtitlesPlugin::class, subtitlePlugin)
        put(ControllerViewPlugin::class, controllerViewPlugin)
        put(PlayNextPlugin::class, playNextPlugin)
        put(EvoPlugin::class, evoPlugin)
        put(ExpirationPlugin::class, expirationPlugin)
        put(UserChangePlugin::class, userChangePlugin)
        put(EpisodesPlugin::class, episodesPlugin)
        put(SeekingThumbnailsPlugin::class, seekingThumbnailsPlugin)
    }

    /**
     * EvoPlugin is constructed here rather than received, so this is where its constructor
     * arguments are fixed; providePluginMap takes an EvoPlugin as one of its parameters.
     */
    fun createFastEpgPlugin(
        assetManager: SinglePlayerRepository,
        appSchedulers: AppSchedulers,
        rxAppEvents: RxAppEvents,
    ): EvoPlugin {

        // The last argument, 60L, is fixed rather than taken from a parameter, so changing it
        // affects every EvoPlugin built by this function.
        return EvoPlugin(
            assetManager,
            appSchedulers,
            rxAppEvents,
            60L,
        )
    }
}
