/*
 * Writes the supported DRM line of a feedback body, printing None when availableDrms is null.
 */
package com.raltemex.lib.feedback

import com.raltemex.lib.utils.DrmAvailability

internal class DrmNode(
    private val drmAvailability: DrmAvailability
) : FeedbackNode {

    override fun appendTo(content: StringBuilder) {
        content.append("Supported DRMs: \t")
            .append(drmAvailability.availableDrms ?: "None")
            .append('\n')
    }
}
