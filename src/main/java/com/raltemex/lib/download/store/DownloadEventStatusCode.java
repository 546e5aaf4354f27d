/*
 * Holds the status codes tied to download events: OK as a plain word, and a DWN code for each
 * specific refusal or failure. The annotation is kept only in source, so code works with the
 * strings themselves.
 */
package com.raltemex.lib.download.store;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DownloadEventStatusCode {

    /**
     * OK is the only constant outside the DWN numbering.
     */
    String OK                                   = "ok";
    /**
     * Codes rise from DWN1001 to DWN1033, but not every number in that span has a constant here;
     * DWN1003 and DWN1008, for example, are absent.
     */
    String STATE_GEOBLOCKING                    = "DWN1001";
    String STATE_SERVICE_UNREACHABLE            = "DWN1002";
    String STATE_DEVICE_LIMIT                   = "DWN1004";
    String STATE_SUBSCRIPTION_NOT_VERIFIED      = "DWN1005";
    String STATE_PARENTAL_BLOCK                 = "DWN1006";
    String STATE_PARENTAL_SETTINGS_BLOCK        = "DWN1007";
    String STATE_FAILED_REACH_CONTENT           = "DWN1010";
    String STATE_PREMIUM_REQUIRED               = "DWN1012";
    String STATE_MISSING_USER                   = "DWN1013";
    String STATE_MISSING_CONTENT                = "DWN1014";
    String STATE_NOT_AVAILABLE_FOR_DOWNLOAD     = "DWN1015";
    String STATE_MAXIMUM_ACTIVE_DOWNLOADS       = "DWN1016";
    String STATE_MAXIMUM_ASSET_DOWNLOAD_LIMIT   = "DWN1017";
    String STATE_EPISODES_DOWNLOAD_LIMIT        = "DWN1018";
    String STATE_MAXIMUM_SIMULTANEOUS_DOWNLOADS = "DWN1019";
    /**
     * From here to DWN1026 the codes describe malformed or rejected event requests and server
     * failures rather than user or content states, which is why these names lack the STATE_
     * prefix.
     */
    String MISSING_EVENT_DATA                   = "DWN1020";
    String INVALID_JSON                         = "DWN1021";
    String IVALID_EVENT_NAME                    = "DWN1022";
    String TRANSITION_NOT_ALLOWED               = "DWN1023";
    String INVALID_EVENT_DATA                   = "DWN1024";
    String INTERNAL_SERVER_ERROR                = "DWN1025";
    String UNDEFINED_ERROR                      = "DWN1026";
    String STATE_ALREADY_DOWNLOADED             = "DWN1027";
    String STATE_OTHER_EVENTS_IN_PROCESS        = "DWN1028";
    String STATE_DOWNLOAD_NOT_FOUND             = "DWN1029";
    String STATE_PACKAGING_TASK_ID_MISSING      = "DWN1030";
    String STATE_REQUIRE_PARTNER_UPGRADE        = "DWN1031";
    String STATE_CONTENT_NOT_AVAILABLE_FOR_SUBSCRIPTION = "DWN1032";
    String STATE_CONTENT_NOT_AVAILABLE_FOR_BILLING = "DWN1033";
}
