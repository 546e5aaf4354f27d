package com.raltemex.lib.viewmodel

/**
 * Marker interface.
 */
interface ViewMarker
