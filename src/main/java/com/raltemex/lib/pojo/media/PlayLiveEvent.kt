/*
 * Adds nothing to PlayBase; decoded like Play but without duration.
 */
package com.raltemex.lib.pojo.media

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlayLiveEvent : PlayBase()
