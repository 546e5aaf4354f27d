/*
 * Builds runtime exceptions for content-descriptor failures. Each exception carries its ErrorType
 * reason together with a message that names the file uri, and the private constructor means
 * instances come only from create.
 */
package com.raltemex.lib.download.drm

import com.raltemex.lib.download.drm.ClassicDrmEvent.ErrorType
import com.raltemex.lib.download.drm.ClassicDrmEvent.ErrorType.CONTENT_DESCRIPTOR_MISSING_FILE
import com.raltemex.lib.download.drm.ClassicDrmEvent.ErrorType.CONTENT_INVALID_DESCRIPTOR

class ContentDescriptorException private constructor(message: String, val reason: ErrorType) : RuntimeException(message) {

    companion object {

        fun create(reason: ErrorType, fileUri: String): ContentDescriptorException {
            var exceptionMessage = "Exception for file uri: $fileUri"
            // Any other reason keeps the generic text. For example, ERROR_UNKNOWN with uri x gives
            // "Exception for file uri: x".
            if (CONTENT_DESCRIPTOR_MISSING_FILE == reason) {
                exceptionMessage = "File does not exist for specified file uri: $fileUri"
            } else if (CONTENT_INVALID_DESCRIPTOR == reason) {
                exceptionMessage = "File descriptor is incorrect for file uri: $fileUri"
            }
            return ContentDescriptorException(exceptionMessage, reason)
        }
    }
}
