/*
 * View driven by EvoPlugin, which pushes later end times and channel-switch requests to it.
 */
package com.raltemex.lib.singleplayer.plugin.fastEpg

import com.raltemex.lib.viewmodel.ViewMarker
import java.util.Date

interface FastEpgView : ViewMarker {

    fun updateEndTime(endTime: Date)

    fun switchChannel(fromChannelId:String, toChannelId: String, assetId:String)
}
