/*
 * Turns DRM and network failures during license acquisition into one unchecked exception type,
 * holding either an API error or a short reason code.
 */
package com.raltemex.lib.download.drm

import android.media.DeniedByServerException
import android.media.MediaDrmException
import android.media.NotProvisionedException
import android.media.ResourceBusyException
import android.media.UnsupportedSchemeException
import com.raltemex.lib.download.net.BlockingResponse

sealed class LicenseAcquisitionException : RuntimeException {

    /**
     * The constructors are private, so only the nested subclasses exist. Both use the empty
     * constructor, so message and cause stay null and toString carries the detail.
     */
    private constructor() : super()

    private constructor(message: String) : super(message)

    private constructor(throwable: Throwable) : super(throwable)

    class ApiIssue(val response: BlockingResponse.Error<*>) : LicenseAcquisitionException() {
        override fun toString(): String {
            return response.toString()
        }
    }

    class ModularDrmIssue(val reason: String) : LicenseAcquisitionException() {
        override fun toString(): String {
            return "reason: $reason"
        }
    }

    companion object Factory {
        fun createGeneric(): LicenseAcquisitionException {
            return ModularDrmIssue("AND1322")
        }

        @Suppress("ComplexMethod")
        fun toModularDrm(ex: MediaDrmException): LicenseAcquisitionException {
            // Each listed MediaDrmException subtype gets its own code, and any other subtype falls
            // back to the generic code. No listed type extends another, so the order of the
            // branches does not change the result.
            return when (ex) {
                is DeniedByServerException -> ModularDrmIssue("AND1309")
                is NotProvisionedException -> ModularDrmIssue("AND1312")
                is ResourceBusyException -> ModularDrmIssue("AND1313")
                is UnsupportedSchemeException -> ModularDrmIssue("AND1310")
                is MissingProvisionResponse -> ModularDrmIssue("AND1311")
                else -> createGeneric()
            }
        }
    }
}
