/*
 * Runs the app's start-up plugins. PluginsFactory gathers the injected plugin instances into one
 * fixed list. withFilter pairs that list with a PluginFilter in an AppPluginManager, and
 * applyPlugins passes the Application to the onCreate of each plugin the filter returns, in the
 * filter's order. The manager keeps no state beyond those two values.
 */
package com.raltemex.app.config

import android.app.Application

/**
 * Applies the [AppPlugin] instances that pass the [PluginFilter] to the application.
 *
 * [PluginsFactory] takes the plugins as constructor arguments and keeps them in [PluginsFactory.plugins]
 * in the order they are applied.
 */
class AppPluginManager(val pluginFilter: PluginFilter, val plugins: List<AppPlugin>) {

    fun applyPlugins(application: Application) {
        // The filter runs anew on every call, so a second applyPlugins calls onCreate again on
        // each plugin that passes; if one onCreate throws, the loop stops and later plugins are
        // skipped.
        for (it in pluginFilter.filterPlugins(plugins)) {
            it.onCreate(application)
        }
    }

    class PluginsFactory(
                appLifecyclePluginFactory: AppTransitionCallbacksPlugin.CallbacksPluginHolder,
                drmInfoPlugin: DrmInfoPlugin,
                eventLoggerLifecyclePlugin: AppLifecycleAnalyticsPlugin,
                crashlyticsPlugin: CrashlyticsPlugin,
                appBoyPlugin: BrazePlugin,
                logOnStartPlugin: LogOnStartPlugin,
                playerCookieSecurityPlugin: PlayerCookieSecurityPlugin,
                rxJavaErrorHandlerPlugin: RxJavaErrorHandlerPlugin,
                strictModePlugin: AppInitializer,
                tvRecommendationsPlugin: TvRecommendationsPlugin,
                castLoggerPlugin: CastSessionLogger,
                syncPlugin: SyncPlugin,
                analyticsPlugin: AnalyticsPlugin,
                governorSyncPlugin: GovernorPlugin,
                connectionInfoPlugin: ConnectionTypeListenerPlugin,
                hdmiDetectionPlugin: HdmiDetectionPlugin,
                downloadsMigrationPlugin: MasterUserIdMigrationPlugin
    ) {

        /**
         * Only the holder's wrapped plugin goes into the list, not the transition callbacks holder
         * itself.
         */
        val plugins: List<AppPlugin> = listOf(
                logOnStartPlugin,
                analyticsPlugin,
                crashlyticsPlugin,
                downloadsMigrationPlugin,
                connectionInfoPlugin,
                appLifecyclePluginFactory.plugin,
                eventLoggerLifecyclePlugin,
                drmInfoPlugin,
                playerCookieSecurityPlugin,
                syncPlugin,
                rxJavaErrorHandlerPlugin,
                strictModePlugin,
                tvRecommendationsPlugin,
                appBoyPlugin,
                castLoggerPlugin,
                hdmiDetectionPlugin,
                governorSyncPlugin
        )

        /**
         * Each call builds a fresh manager over the same list, so several filters can share one
         * factory.
         */
        fun withFilter(pluginFilter: PluginFilter) = AppPluginManager(pluginFilter, plugins)
    }

}
