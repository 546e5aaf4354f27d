/*
 * Declares an empty class with no members, fields or behaviour.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodes

class EpisodesStability
