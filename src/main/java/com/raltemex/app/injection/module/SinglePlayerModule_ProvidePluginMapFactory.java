/*
 * Builds the single-player PluginMap on demand: the constructor or create stores a module and one
 * provider per plugin, and get() takes one instance from each provider and passes them to the
 * static provideSinglePlayer. That method calls the module's providePluginMap and throws if it
 * returns null. All fields are final and set only in the constructor, so the factory itself holds
 * no changing state and one instance can serve any number of get() calls.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.singleplayer.PluginMap;
import com.raltemex.lib.singleplayer.plugin.analytics.AnalyticsPlugin;
import com.raltemex.lib.singleplayer.plugin.autoplay.PlayNextPlugin;
import com.raltemex.lib.singleplayer.plugin.controller.ControllerViewPlugin;
import com.raltemex.lib.singleplayer.plugin.episodes.EpisodesPlugin;
import com.raltemex.lib.singleplayer.plugin.error.PlaybackErrorPlugin;
import com.raltemex.lib.singleplayer.plugin.expiration.ExpirationPlugin;
import com.raltemex.lib.singleplayer.plugin.fastEpg.EvoPlugin;
import com.raltemex.lib.singleplayer.plugin.network.NetworkPlugin;
import com.raltemex.lib.singleplayer.plugin.seekingThumbnails.SeekingThumbnailsPlugin;
import com.raltemex.lib.singleplayer.plugin.subtitles.SubtitlesPlugin;
import com.raltemex.lib.singleplayer.plugin.user.UserChangePlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the PluginMap built by SinglePlayerModule.providePluginMap from eleven plugins. Each
 * get() asks every plugin provider again, and this class caches nothing itself.
 */
public final class SinglePlayerModule_ProvidePluginMapFactory implements Factory<PluginMap> {

    /**
     * The module whose providePluginMap builds every map; the same module object serves each
     * get().
     */
    public final SinglePlayerModule module;
    /**
     * The provider fields follow one order, the same as the parameters of the constructor, create,
     * provideSinglePlayer and providePluginMap, which lets each wiring step be checked by
     * position. A new plugin needs a field, a parameter in each of these and an argument in get(),
     * all at the same place in that order.
     */
    public final Provider<AnalyticsPlugin> analyticsPluginProvider;
    public final Provider<SubtitlesPlugin> subtitlesPluginProvider;
    public final Provider<ControllerViewPlugin> controllerViewPluginProvider;
    public final Provider<PlayNextPlugin> playNextPluginProvider;
    public final Provider<PlaybackErrorPlugin> playbackErrorPluginProvider;
    public final Provider<NetworkPlugin> networkPluginProvider;
    public final Provider<EvoPlugin> evoPluginProvider;
    public final Provider<ExpirationPlugin> expirationPluginProvider;
    public final Provider<UserChangePlugin> userChangePluginProvider;
    public final Provider<EpisodesPlugin> episodesPluginProvider;
    public final Provider<SeekingThumbnailsPlugin> seekingThumbnailsPluginProvider;

    /**
     * Only stores the providers. No plugin is created until get() runs, so building this factory
     * is cheap.
     */
    public SinglePlayerModule_ProvidePluginMapFactory(SinglePlayerModule singlePlayerModule, Provider<AnalyticsPlugin> analyticsPluginProvider, Provider<SubtitlesPlugin> subtitlesPluginProvider, Provider<ControllerViewPlugin> controllerViewPluginProvider, Provider<PlayNextPlugin> playNextPluginProvider, Provider<PlaybackErrorPlugin> playbackErrorPluginProvider, Provider<NetworkPlugin> networkPluginProvider, Provider<EvoPlugin> evoPluginProvider, Provider<ExpirationPlugin> expirationPluginProvider, Provider<UserChangePlugin> userChangePluginProvider, Provider<EpisodesPlugin> episodesPluginProvider, Provider<SeekingThumbnailsPlugin> seekingThumbnailsPluginProvider) {
        // Nothing is checked for null here: a null module or provider only fails, with
        // NullPointerException, when get() uses it.
        this.module = singlePlayerModule;
        this.analyticsPluginProvider = analyticsPluginProvider;
        this.subtitlesPluginProvider = subtitlesPluginProvider;
        this.controllerViewPluginProvider = controllerViewPluginProvider;
        this.playNextPluginProvider = playNextPluginProvider;
        this.playbackErrorPluginProvider = playbackErrorPluginProvider;
        this.networkPluginProvider = networkPluginProvider;
        this.evoPluginProvider = evoPluginProvider;
        this.expirationPluginProvider = expirationPluginProvider;
        this.userChangePluginProvider = userChangePluginProvider;
        this.episodesPluginProvider = episodesPluginProvider;
        this.seekingThumbnailsPluginProvider = seekingThumbnailsPluginProvider;
    }

    /**
     * Does the same as the constructor, as a static entry point.
     */
    public static SinglePlayerModule_ProvidePluginMapFactory create(SinglePlayerModule singlePlayerModule, Provider<AnalyticsPlugin> analyticsPluginProvider, Provider<SubtitlesPlugin> subtitlesPluginProvider, Provider<ControllerViewPlugin> controllerViewPluginProvider, Provider<PlayNextPlugin> playNextPluginProvider, Provider<PlaybackErrorPlugin> playbackErrorPluginProvider, Provider<NetworkPlugin> networkPluginProvider, Provider<EvoPlugin> evoPluginProvider, Provider<ExpirationPlugin> expirationPluginProvider, Provider<UserChangePlugin> userChangePluginProvider, Provider<EpisodesPlugin> episodesPluginProvider, Provider<SeekingThumbnailsPlugin> seekingThumbnailsPluginProvider) {
        // Returns a new factory on every call. Factories built from the same providers share those
        // providers, so whether plugins are shared is up to the providers, not to this class.
        return new SinglePlayerModule_ProvidePluginMapFactory(singlePlayerModule, analyticsPluginProvider, subtitlesPluginProvider, controllerViewPluginProvider, playNextPluginProvider, playbackErrorPluginProvider, networkPluginProvider, evoPluginProvider, expirationPluginProvider, userChangePluginProvider, episodesPluginProvider, seekingThumbnailsPluginProvider);
    }

    /**
     * Static path for callers that already hold plugin instances. The argument order follows
     * providePluginMap. Every plugin has its own type, so a misordered argument fails to compile
     * rather than landing in the wrong slot.
     */
    public static PluginMap provideSinglePlayer(SinglePlayerModule singlePlayerModule, AnalyticsPlugin analyticsPlugin, SubtitlesPlugin subtitlesPlugin, ControllerViewPlugin controllerViewPlugin, PlayNextPlugin playNextPlugin, PlaybackErrorPlugin playbackErrorPlugin, NetworkPlugin networkPlugin, EvoPlugin evoPlugin, ExpirationPlugin expirationPlugin, UserChangePlugin userChangePlugin, EpisodesPlugin episodesPlugin, SeekingThumbnailsPlugin seekingThumbnailsPlugin) {
        // checkNotNullFromProvides throws NullPointerException when providePluginMap returns null,
        // so no caller receives a null map; the plugin arguments themselves go to the module
        // unchecked.
        return Preconditions.checkNotNullFromProvides(singlePlayerModule.providePluginMap(analyticsPlugin, subtitlesPlugin, controllerViewPlugin, playNextPlugin, playbackErrorPlugin, networkPlugin, evoPlugin, expirationPlugin, userChangePlugin, episodesPlugin, seekingThumbnailsPlugin));
    }

    /**
     * One get() makes one call to each of the eleven providers, one call to providePluginMap and
     * one null check. The instances pulled here reach providePluginMap unchanged, so two maps
     * share a plugin exactly when its provider returned the same object twice.
     */
    @Override
    public PluginMap get() {
        // Java evaluates the arguments left to right, so the providers run in that order, all
        // before providePluginMap. If one throws, the later providers are not called and no map is
        // built.
        return provideSinglePlayer(this.module, this.analyticsPluginProvider.get(), this.subtitlesPluginProvider.get(), this.controllerViewPluginProvider.get(), this.playNextPluginProvider.get(), this.playbackErrorPluginProvider.get(), this.networkPluginProvider.get(), this.evoPluginProvider.get(), this.expirationPluginProvider.get(), this.userChangePluginProvider.get(), this.episodesPluginProvider.get(), this.seekingThumbnailsPluginProvider.get());
    }
}
