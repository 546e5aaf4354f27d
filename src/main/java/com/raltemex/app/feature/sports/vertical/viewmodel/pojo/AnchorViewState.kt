/*
 * Holds one anchored group of row items, with a title and a start and end date.
 */
package com.raltemex.app.feature.sports.vertical.viewmodel.pojo

import com.raltemex.lib.pojo.uifragments.RowItem
import java.util.Date

data class AnchorViewState(val title: String,
                                    val start: Date,
                                    val end: Date,
                                    val items: List<RowItem>) {

    /**
     * Set from title once at construction; as a body property it is left out of equals, hashCode
     * and copy.
     */
    val displayTitle = title
}
