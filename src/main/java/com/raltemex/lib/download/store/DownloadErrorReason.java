/*
 * Names the string reasons attached to a download failure, gathered under an annotation so a field
 * or parameter can be marked as holding one of these values.
 */
package com.raltemex.lib.download.store;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation after compilation, so nothing checks these values at run
 * time.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DownloadErrorReason {
    String UNKNOWN_ERROR                = "unknown_error";
    String DOWNLOADER_INSUFFICIENT_SPACE = "native_downloader_insufficient_space";
    String DOWNLOADER_DEVICE_NOT_FOUND  = "native_downloader_device_not_found";
    String CAN_NOT_CREATE_DATA_DIR = "CAN_NOT_CREATE_DATA_DIR";
    String CAN_NOT_CREATE_DOWNLOAD_DIR = "CAN_NOT_CREATE_DOWNLOAD_DIR";
    String SHARED_STORAGE_IS_NOT_AVAILABLE = "SHARED_STORAGE_IS_NOT_AVAILABLE";
    String CAN_NOT_DOWNLOAD_CHUNK = "CAN_NOT_DOWNLOAD_CHUNK";
}
