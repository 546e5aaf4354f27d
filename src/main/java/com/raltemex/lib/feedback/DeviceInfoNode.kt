/*
 * Writes device identity, OS version and supported ABIs as tab-separated label lines in a feedback
 * body.
 */
package com.raltemex.lib.feedback

import com.raltemex.lib.info.DeviceInfo

internal class DeviceInfoNode(
    private val deviceInfo: DeviceInfo
) : FeedbackNode {

    override fun appendTo(content: StringBuilder) {
        // Manufacturer, make and model share one line, separated by single spaces.
        content.append("Device: \t")
            .append(deviceInfo.manufacturer)
            .append(' ')
            .append(deviceInfo.make)
            .append(' ')
            .append(deviceInfo.model)
            .append('\n')

        // Each line ends with a newline so the next node starts on a fresh line.
        content
            .append("Device code: \t")
            .append(deviceInfo.code)
            .append('\n')

        content
            .append("Android OS Version: \t")
            .append(deviceInfo.androidOsVersion)
            .append('\n')

        content
            .append("Supported ABIs: \t")
            .append(deviceInfo.supportedABIs)
            .append('\n')
    }
}
