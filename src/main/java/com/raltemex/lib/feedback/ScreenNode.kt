/*
 * Writes the display size as width x height, for example 1080 x 1920, both read from
 * DeviceConfiguration with the given context.
 */
package com.raltemex.lib.feedback

import android.content.Context
import com.raltemex.lib.utils.DeviceConfiguration

internal class ScreenNode(
    private val context: Context,
    private val deviceConfiguration: DeviceConfiguration
) : FeedbackNode {

    override fun appendTo(content: StringBuilder) {
        content.append("Screen Resolution: \t")
            .append(deviceConfiguration.getDisplayWidth(context))
            .append(" x ")
            .append(deviceConfiguration.getDisplayHeight(context))
            .append('\n')
    }
}
