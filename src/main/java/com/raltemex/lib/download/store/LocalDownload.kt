package com.raltemex.lib.download.store

import java.util.Collections
import java.util.Date

/**
 * Logical representation of offline entry in domain logic layer.
 */
data class LocalDownload(
    val id: String,
    val localVariant: LocalVariant,
    val remoteId: String? = null,
    val userId: String,
    val masterUserId: String,
    private val licenseId: ByteArray? = null,
    val encodingFormat: String,
    val codec: String,
    val createdAt: Date = Date(),
    val updatedAt: Date = Date(),
    val errors: List<DownloadError> = listOf(),
    val localState: String
) {

    /**
     * Returns a copy, so callers cannot change the stored license bytes; null stays null.
     */
    val offlineLicenseId: ByteArray?
        get() = licenseId?.clone()

    /**
     * Retrieves the first error after sorting all errors in descending order.
     * @see DownloadError.DescendingSort
     */
    val latestError: DownloadError?
        get() {
            // With no errors there is nothing to sort, so null is returned.
            if (errors.isEmpty()) {
                return null
            }

            return errors.sortedWith(DownloadError.DescendingSort())[0]
        }

    /**
     * Retrieves the first error after sorting the pending errors in descending order.
     * @see pendingErrors
     * @see DownloadError.DescendingSort
     */
    val latestUnhandledError: DownloadError?
        get() {
            val list = pendingErrors()

            if (list.isEmpty()) {
                return null
            }
            Collections.sort(list, DownloadError.DescendingSort())
            return list[0]
        }

    /**
     * Returns a new instance with the error appended and leaves this one unchanged; no duplicate
     * check is made.
     */
    fun addError(error: DownloadError): LocalDownload {
        val updatedErrors = errors.toMutableList()
        updatedErrors.add(error)
        return copy(errors = updatedErrors)
    }

    fun filterErrorsByType(type: String): List<DownloadError> =
        Collections.unmodifiableList(
            errors.filter { type == it.type }
        )

    /**
     * Only unhandled errors count, so a download whose errors are all handled reports none.
     */
    fun hasErrors(): Boolean = pendingErrors().isNotEmpty()

    /**
     * Returns every error that has not been marked as handled.
     */
    fun pendingErrors(): List<DownloadError> {
        if (errors.isEmpty()) {
            return emptyList()
        }

        // Keeps the original order of the errors; the list is sized for the case where none are
        // handled.
        val list: MutableList<DownloadError> = ArrayList(errors.size)
        for (error in errors) {
            if (error.handledAt == null) {
                list.add(error)
            }
        }

        return list
    }

    /**
     * licenseId is deliberately left out of the text.
     */
    override fun toString(): String =
        "LocalDownload(id='$id', localVariant=$localVariant, remoteId=$remoteId, userId='$userId', " +
            "masterUserId='$masterUserId', encodingFormat='$encodingFormat', codec='$codec', " +
            "createdAt=$createdAt, updatedAt=$updatedAt, errors=$errors, localState='$localState')"
}
