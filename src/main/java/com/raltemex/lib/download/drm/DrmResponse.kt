/*
 * Wraps the error type and message of a ClassicDrmEvent as a plain value, and either field may be
 * null.
 */
package com.raltemex.lib.download.drm

data class DrmResponse(
    val errorType: ClassicDrmEvent.ErrorType?,
    val message: String?
) {

    companion object {
        fun from(event: ClassicDrmEvent): DrmResponse {
            return DrmResponse(
                event.errorType,
                event.message
            )
        }
    }
}
