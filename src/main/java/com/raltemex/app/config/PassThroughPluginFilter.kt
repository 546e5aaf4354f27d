package com.raltemex.app.config

/**
 * [PluginFilter] that does not filter out any plugins from the list it has been given.
 */
internal object PassThroughPluginFilter : PluginFilter {
    /**
     * Returns the same list instance, keeping its order and any duplicates.
     */
    override fun filterPlugins(inPlugins: List<AppPlugin>) = inPlugins
}
