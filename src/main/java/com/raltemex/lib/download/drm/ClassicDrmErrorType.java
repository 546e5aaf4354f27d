package com.raltemex.lib.download.drm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A set of error type constants possibly received by the DrmManagerClient callbacks related to
 * classic DRM.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ClassicDrmErrorType {

    /**
     * A request for provisioning from the DRM plugin is received.
     */
    String ERROR_NOT_PROVISIONED_DEVICE = "ERROR_NOT_PROVISIONED_DEVICE";
    /**
     * An operation has failed due to lack of memory.
     */
    String ERROR_OUT_OF_MEMORY = "ERROR_OUT_OF_MEMORY";
    /**
     * An operation has timed out.
     */
    String ERROR_TIMED_OUT = "ERROR_TIMED_OUT";
    /**
     * The removeAllRights operation failed.
     */
    String ERROR_REMOVE_ALL_RIGHTS_FAILED = "ERROR_REMOVE_ALL_RIGHTS_FAILED";
    /**
     * The processing of DRM information failed.
     */
    String ERROR_PROCESS_DRM_INFO_FAILED = "ERROR_PROCESS_DRM_INFO_FAILED";
    /**
     * Reading of DRM information failed - missing file/descriptor.
     */
    String CONTENT_DESCRIPTOR_MISSING_FILE = "missing-content";
    /**
     * Reading of DRM information failed - invalid descriptor.
     */
    String CONTENT_INVALID_DESCRIPTOR = "invalid-content";

    /**
     * Acquiring of DRM information failed.
     */
    String ERROR_ACQUIRE_DRM_INFO_FAILED = "ERROR_ACQUIRE_DRM_INFO_FAILED";
    /**
     * Rights installation failed.
     */
    String ERROR_RIGHTS_NOT_INSTALLED = "ERROR_RIGHTS_NOT_INSTALLED";
    /**
     * Rights renewal is not allowed.
     */
    String ERROR_RIGHTS_RENEWAL_NOT_ALLOWED = "ERROR_RIGHTS_RENEWAL_NOT_ALLOWED";
    /**
     * A DRM system operation is not supported.
     */
    String ERROR_NOT_SUPPORTED = "ERROR_NOT_SUPPORTED";
    /**
     * Reading of DRM information from the asset content failed.
     */
    String ERROR_ASSET_CONTENT_EXCEPTION = "ERROR_ASSET_CONTENT_EXCEPTION";
    /**
     * No Internet connection is available.
     */
    String ERROR_NO_INTERNET_CONNECTION = "ERROR_NO_INTERNET_CONNECTION";

    /**
     * An unknown DRM error occurred.
     */
    String ERROR_UNKNOWN = "ERROR_UNKNOWN";
}
