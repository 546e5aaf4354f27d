/*
 * Supplies the user-facing download error texts from the string resources of the given Context.
 */
package com.raltemex.lib.download

import android.content.Context
import com.raltemex.app.R

/**
 * Every getter and function reads its resource on each call, so the text follows the Context's
 * current configuration and nothing is cached. Because every member is open, a subclass can return
 * fixed text without a Context lookup.
 */
internal open class LocalizedMessages(private val context: Context) {

    open val connectivityMissing: String
        get() = context.getString(R.string.download_connectivity_error)

    open val notAvailableStorage: String
        get() = context.getString(R.string.download_storage_not_available)

    open val notReachableStorage: String
        get() = context.getString(R.string.download_can_not_access_storage)

    open val mediaStorageMissing: String
        get() = context.getString(R.string.download_media_storage_missing)

    open val notEnoughSpace: String
        get() = context.getString(R.string.download_storage_full)

    /**
     * The get functions behave exactly like the property getters; the form only changes how
     * callers reach them.
     */
    open fun getMpdParsingError(): String {
        return context.getString(R.string.download_mpd_parsing_error)
    }

    open fun getMpdMissingError(): String {
        return context.getString(R.string.download_can_not_find_mpd_file)
    }

    /**
     * Backed by R.string.AND1204_error_message rather than a download_ key, like
     * unexpectedDrmError with AND1322_error_message.
     */
    open val deviceDoesNotSupportDrm: String
        get() = context.getString(R.string.AND1204_error_message)

    open fun getModularResourcesBusy(): String {
        return context.getString(R.string.download_modular_hw_resources_busy)
    }

    open fun getModularDeniedByServer(): String {
        return context.getString(R.string.download_modular_license_denied)
    }

    open val modularDeviceNotProvisioned: String
        get() = context.getString(R.string.download_modular_device_not_provisioned)

    open val modularMissingProvisionResponse: String
        get() = context.getString(R.string.download_modular_license_missing_provision_response)

    open val modularUnsupportedScheme: String
        get() = context.getString(R.string.download_modular_license_unsupported_scheme)

    open val unexpectedDrmError: String
        get() = context.getString(R.string.AND1322_error_message)

    open val serverInternalUnexpectedError: String
        get() = context.getString(R.string.download_server_internal_unexpected)

    open val authIncorrectProfile: String
        get() = context.getString(R.string.download_auth_error_switched_profile)

    open val authSessionExpired: String
        get() = context.getString(R.string.download_auth_error_session_expired)

}
