/*
 * Holds a titled time window bounded by start and end dates.
 */
package com.raltemex.app.feature.uiFragments.model.pojo

import java.util.Date

data class AnchorState(
    val title: String,
    val start: Date,
    val end: Date,
)
