package com.raltemex.lib.download

import com.raltemex.lib.download.client.ClientErrorDownload
import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.client.ServerErrorDownload
import com.raltemex.lib.download.store.DownloadError
import com.raltemex.lib.info.UserSessionStore

internal class ErrorDownloadStateMapper(
    private val localizedMessages: LocalizedMessages,
    private val userSessionStore: UserSessionStore
) : ToDomainEntityMapper<LocalDownload, ApiHolder> {

    companion object {

        /**
         * mapError compares DownloadError.type against these lists by exact string. A type that is
         * in neither list makes mapError throw.
         */
        private val CLIENT_ERRORS = listOf(
            "connectivity-error",
            "acquire-modular-license-error",
            "device-specific-error",
            "downloader-error"
        )

        private val SERVER_ERRORS = listOf(
            "download-server-error",
            "server-internal"
        )
    }

    /**
     * The builder already carries the common download fields, and callers add only the code and
     * the localized message.
     */
    private fun clientErrorBuilder(holder: ApiHolder): ClientErrorDownload.Builder {
        val builder = ClientErrorDownload.Builder()
        CommonLocalDownloadMapper.mapFields(builder, holder)
        return builder
    }

    /**
     * The reason is compared by equality, so a null or unrecognized reason falls back to the
     * error's own message.
     */
    private fun downloaderErrorLocalizeMessage(e: DownloadError): String {
        val isMediaStorageError = "native_downloader_device_not_found" == e.reason
        val isNotEnoughSpaceError = "native_downloader_insufficient_space" == e.reason
        return when {
            isMediaStorageError -> localizedMessages.mediaStorageMissing
            isNotEnoughSpaceError -> localizedMessages.notEnoughSpace
            else -> e.message
        }
    }

    /**
     * Each client type gets its own code. For example, "acquire-modular-license-error" becomes
     * "license-acquisition-error", and "device-specific-error" becomes "storage-error".
     */
    private fun mapClientError(holder: ApiHolder, e: DownloadError): LocalDownload {
        return when (e.type) {
            "acquire-modular-license-error" -> {
                val errorMessage = mapModularErrorToLocalizedMessage(e)
                clientErrorBuilder(holder).apply {
                    localizedMessage = errorMessage
                    code = "license-acquisition-error"
                }
            }
            "device-specific-error" -> {
                // Only this exact reason gives notAvailableStorage; any other reason, null
                // included, gives notReachableStorage.
                val errorMessage = if ("SHARED_STORAGE_IS_NOT_AVAILABLE" == e.reason) {
                    localizedMessages.notAvailableStorage
                } else {
                    localizedMessages.notReachableStorage
                }
                clientErrorBuilder(holder).apply {
                    localizedMessage = errorMessage
                    code = "storage-error"
                }
            }
            "downloader-error" -> {
                val errorMessage = downloaderErrorLocalizeMessage(e)
                clientErrorBuilder(holder).apply {
                    localizedMessage = errorMessage
                    code = "downloader-error"
                }
            }
            "connectivity-error" -> {
                clientErrorBuilder(holder).apply {
                    localizedMessage = localizedMessages.connectivityMissing
                    code = "connectivity-error"
                }
            }
            else -> {
                // Reachable only if this method is called with a type outside the four client
                // types, because mapError filters by CLIENT_ERRORS first.
                throw UnsupportedOperationException(
                    "Could not map error from 'client' category. Received: \n$e"
                )
            }
        }.build()
    }

    private fun mapError(e: DownloadError, holder: ApiHolder): LocalDownload {
        return when (e.type) {
            in SERVER_ERRORS -> mapServerError(holder, e)
            in CLIENT_ERRORS -> mapClientError(holder, e)
            else -> {
                throw UnsupportedOperationException(
                    "Could not map error as it does not falls into client or server error " +
                        "categories. Received: \n$e"
                )
            }
        }
    }

    /**
     * Try to map error to localized message.
     */
    private fun mapModularErrorToLocalizedMessage(error: DownloadError): String {
        // A non-null reason that matches none of the listed codes gives unexpectedDrmError, while
        // a null reason gives an empty message.
        return when (error.reason) {
            "AND1309" -> localizedMessages.getModularDeniedByServer()
            "AND1310" -> localizedMessages.modularUnsupportedScheme
            "AND1311" -> localizedMessages.modularMissingProvisionResponse
            "AND1312" -> localizedMessages.modularDeviceNotProvisioned
            "AND1313" -> localizedMessages.getModularResourcesBusy()
            null -> ""
            else -> localizedMessages.unexpectedDrmError
        }
    }

    private fun mapServerError(holder: ApiHolder, e: DownloadError): LocalDownload {
        // The user id that owns the download is read from the first component of the merged state
        // and is compared below with the session user.
        val userId = holder.mergedState.component1().userId
        val code = e.type
        val reason = e.reason
        val message = e.message

        return when (code) {
            "server-internal" -> {
                val builder = serverErrorBuilder(holder).apply {
                    this.code = "server-internal-error"
                    this.localizedMessage = localizedMessages.serverInternalUnexpectedError
                }
                // The generic internal-error result is built first and returned unless the reason
                // turns out to be 401.
                val downloadServerError = builder.build()
                try {
                    // A null reason gives null and keeps the default result, and a non-numeric
                    // reason throws NumberFormatException, which is caught below. For example,
                    // reason "401" for the current session's user gives "authorization-error" with
                    // authSessionExpired, while "401" for another user gives authIncorrectProfile.
                    val integer = reason?.toInt()
                    if (integer == 401) {
                        val sessionExpiredMessage =
                            if (userId == userSessionStore.current.userId) {
                                localizedMessages.authSessionExpired
                            } else {
                                localizedMessages.authIncorrectProfile
                            }
                        return serverErrorBuilder(holder).apply {
                            this.code = "authorization-error"
                            this.localizedMessage = sessionExpiredMessage
                        }.build()
                    }
                } catch (ignore: NumberFormatException) {
                    // ignored
                }

                downloadServerError
            }
            "download-server-error" -> {
                // The message and the reason are joined with a single space.
                val localizedMessage = "$message $reason"

                serverErrorBuilder(holder).apply {
                    // This type is also reported with the "server-internal-error" code, but unlike
                    // the internal case it keeps the reason.
                    this.code = "server-internal-error"
                    this.reason = reason
                    this.localizedMessage = localizedMessage
                }.build()
            }
            else -> {
                throw UnsupportedOperationException(
                    "Could not map error from 'server' category. Received: \n$e"
                )
            }
        }
    }

    private fun serverErrorBuilder(holder: ApiHolder): ServerErrorDownload.Builder {
        val builder = ServerErrorDownload.Builder()
        CommonLocalDownloadMapper.mapFields(builder, holder)
        return builder
    }

    /**
     * An unhandled error takes priority over everything else. The latest error is used only as a
     * fallback.
     */
    override fun toDomainEntity(dataEntity: ApiHolder): LocalDownload {
        val merged = dataEntity.mergedState
        val latestError = merged.local.latestUnhandledError

        if (latestError != null) {
            return mapError(latestError, dataEntity)
        }

        val remote = merged.remote
        val error = merged.local.latestError
        if (remote != null && error != null) {
            // The stored latest error counts only when remote state exists and IsErrorState
            // reports that state as failed.
            if (IsErrorState.isFailed(remote.state)) {
                return mapError(error, dataEntity)
            }
        }

        // Reached when there is no unhandled error and no failed remote state paired with a latest
        // error.
        throw UnsupportedOperationException(
            "We can not map download to error state, because there is missing instance of" +
                " DownloadError!"
        )
    }
}
