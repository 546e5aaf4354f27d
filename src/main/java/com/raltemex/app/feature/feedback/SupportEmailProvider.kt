/*
 * Supplies the feedback email recipient from the current UI config, falling back to a built-in
 * address when the config or its supportEmail is null.
 */
package com.raltemex.app.feature.feedback

import com.raltemex.app.data.UiConfigService
import com.raltemex.lib.feedback.FeedbackManager

class SupportEmailProvider(
    private val uiConfigService: UiConfigService,
) : FeedbackManager {
    override val recipient: String
        get() = uiConfigService.getCurrentUiConfig().uiConfig?.supportEmail ?: DEFAULT_SUPPORT_EMAIL

    companion object {
        private const val DEFAULT_SUPPORT_EMAIL = "support@streaming.example"
    }
}
