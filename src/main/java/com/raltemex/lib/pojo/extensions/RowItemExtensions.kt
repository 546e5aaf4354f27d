package com.raltemex.lib.pojo.extensions

import com.raltemex.lib.pojo.EventSchedule
import com.raltemex.lib.pojo.uifragments.RowItem

/**
 * True when the item may be shown now: it has no event schedule, or its current event state is
 * one of the states it is visible in.
 */
fun RowItem.isBillboardAsset(): Boolean = EventSchedule.matchesRowItem(this)
