/*
 * Holds a service error parsed from a response; every field has a default, so a body with missing
 * keys still yields a usable instance.
 */
package com.raltemex.lib.repository.network.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class ServiceError(
        val message: String = "",
        val errorCode: String = "",
        val assetId: String = "",
        val httpCode: Int = -1,
        val params: MutableMap<String, String> = mutableMapOf(),
        val showmaxRequestId: String? = null,
        val feedbackChannel: FeedbackChannel = FeedbackChannel.getDefault()
)
