/*
 * Marker view type for the expiration plugin, adding nothing to ViewMarker.
 */
package com.raltemex.lib.singleplayer.plugin.expiration

import com.raltemex.lib.viewmodel.ViewMarker

interface ExpirationViewModel : ViewMarker
