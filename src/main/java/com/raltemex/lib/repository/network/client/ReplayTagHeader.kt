/*
 * Header provider that returns the replay tag header only when advanced settings are enabled and
 * hold a non-empty test value. In every other case it returns null, so HeaderInterceptor sets
 * nothing.
 */
package com.raltemex.lib.repository.network.client

import com.raltemex.lib.info.AdvancedSettings

internal class ReplayTagHeader(private val advancedSettings: AdvancedSettings) : Function0<Header?> {

    companion object {
        internal const val REPLAY_PAYLOAD_HEADER_NAME = "showmax-Replay-Tag"
    }

    override fun invoke(): Header? {
        if (advancedSettings.isEnabled) {
            advancedSettings.headerTestValue?.takeIf { it.isNotEmpty() }?.let {
                return Header.create(REPLAY_PAYLOAD_HEADER_NAME, it)
            }
        }
        return null
    }
}
