/*
 * An internal unchecked exception with no message or cause, recognised only by its type.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.error

internal class NoVideosError : RuntimeException()
