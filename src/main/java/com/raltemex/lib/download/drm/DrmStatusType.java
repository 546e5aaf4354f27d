package com.raltemex.lib.download.drm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A set of status types possibly received by the DrmManagerClient callbacks related to classic DRM.
 */
@Retention(RetentionPolicy.SOURCE)
@interface DrmStatusType {

    /**
     * Received DRM information was processed successfully.
     */
    String INFO_DRM_INFO_PROCESSED = "INFO_DRM_INFO_PROCESSED";
    /**
     * Rights were installed.
     */
    String STATUS_RIGHTS_INSTALLED = "STATUS_RIGHTS_INSTALLED";

    /**
     * All rights have been removed.
     */
    String INFO_ALL_RIGHTS_REMOVED = "INFO_ALL_RIGHTS_REMOVED";
    /**
     * Rights have been removed.
     */
    String STATUS_RIGHTS_REMOVED = "STATUS_RIGHTS_REMOVED";

    /**
     * We must wait for receiving rights.
     */
    String STATUS_WAIT_FOR_RIGHTS = "STATUS_WAIT_FOR_RIGHTS";
    /**
     * The account was already registered on the device.
     */
    String STATUS_ACCOUNT_ALREADY_REGISTERED = "STATUS_ACCOUNT_ALREADY_REGISTERED";
    /**
     * We must remove rights.
     */
    String STATUS_REMOVE_RIGHTS = "STATUS_REMOVE_RIGHTS";
    /**
     * The device is already registered with another account.
     */
    String STATUS_ALREADY_REGISTERED_BY_ANOTHER_ACCOUNT = "STATUS_ALREADY_REGISTERED_BY_ANOTHER_ACCOUNT";

}
