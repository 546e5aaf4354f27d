/*
 * Insertion-ordered map from a Kotlin class to a playback plugin.
 */
package com.raltemex.lib.singleplayer

import com.raltemex.lib.singleplayer.plugin.lib.PlaybackPlugin
import kotlin.reflect.KClass

class PluginMap : LinkedHashMap<KClass<*>, PlaybackPlugin<*>>()
