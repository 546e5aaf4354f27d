/*
 * Lists the string categories of download failure: server, network, device, license, downloader
 * and download-server API errors, with the annotation kept only in source.
 */
package com.raltemex.lib.download.store;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DownloadErrorType {
    String SERVER_INTERNAL_ERROR = "server-internal";
    String NETWORK_ERROR = "connectivity-error";
    String DEVICE_ERROR = "device-specific-error";
    String MODULAR_LICENSE_ERROR = "acquire-modular-license-error";
    String DOWNLOADER_ERROR = "downloader-error";
    String API_ERROR = "download-server-error";
}
