/*
 * Row content is either a flat list of items or a list of anchored groups, each holding its own
 * items.
 */
package com.raltemex.app.feature.sports.vertical.viewmodel.pojo

import com.raltemex.lib.pojo.uifragments.RowItem

sealed class ContentState {
    data class Items(val items: List<RowItem>) : ContentState()

    data class AnchoredItems(val anchors: List<AnchorViewState>) : ContentState()
}
