/*
 * Holds the outcome of one DRM operation as an optional error kind, status and message. All three
 * default to null, so a caller sets only the fields that apply.
 */
package com.raltemex.lib.download.drm

data class ClassicDrmEvent(
  val errorType: ErrorType? = null,
  val message: String? = null,
  val statusType: Status? = null
) {

  /**
   * True only when errorType is ERROR_UNKNOWN; a null errorType gives false.
   */
  fun isUnknownError(): Boolean = errorType == ErrorType.ERROR_UNKNOWN

  enum class ErrorType {
    ERROR_RIGHTS_NOT_INSTALLED,
    ERROR_RIGHTS_RENEWAL_NOT_ALLOWED,
    ERROR_NOT_SUPPORTED,
    ERROR_OUT_OF_MEMORY,
    ERROR_NO_INTERNET_CONNECTION,
    ERROR_PROCESS_DRM_INFO_FAILED,
    ERROR_REMOVE_ALL_RIGHTS_FAILED,
    ERROR_ACQUIRE_DRM_INFO_FAILED,
    ERROR_UNKNOWN,
    ERROR_ASSET_CONTENT_EXCEPTION,
    ERROR_TIMED_OUT,
    ERROR_NOT_PROVISIONED_DEVICE,
    CONTENT_DESCRIPTOR_MISSING_FILE,
    CONTENT_INVALID_DESCRIPTOR
  }

  enum class Status {
    STATUS_ALREADY_REGISTERED_BY_ANOTHER_ACCOUNT,
    STATUS_REMOVE_RIGHTS,
    STATUS_RIGHTS_INSTALLED,
    STATUS_WAIT_FOR_RIGHTS,
    STATUS_ACCOUNT_ALREADY_REGISTERED,
    STATUS_RIGHTS_REMOVED,
    INFO_ALL_RIGHTS_REMOVED,
    INFO_DRM_INFO_PROCESSED
  }
}
