/*
 * Enumerates the modular DRM failure kinds a download can report.
 */
package com.raltemex.lib.download.drm

enum class ModularDrmErrorType {
    DENIED_BY_SERVER,
    NOT_PROVISIONED_DEVICE,
    RESOURCE_BUSY,
    UNSUPPORTED_SCHEME,
    MISSING_PROVISION_RESPONSE,
    AND1310,
}
