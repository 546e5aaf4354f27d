/*
 * Marks a view as an analytics observer without adding any members.
 */
package com.raltemex.lib.singleplayer.plugin.analytics

import com.raltemex.lib.viewmodel.ViewMarker

interface AnalyticsObserver : ViewMarker
