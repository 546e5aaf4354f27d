package com.raltemex.app.config

/**
 * Filters out plugins that are not relevant.
 */
interface PluginFilter {

    /**
     * @returns a list of plugins or its subset acquired by filtering [plugins] out irrelevant plugins.
     */
    fun filterPlugins(plugins: List<AppPlugin>): List<AppPlugin>
}
