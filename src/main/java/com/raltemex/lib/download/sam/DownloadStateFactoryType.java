/*
 * Source-retained annotation holding the string names of five download state factory kinds:
 * playing, delete, downloading, new and recover candidates. Each constant is a distinct key.
 */
package com.raltemex.lib.download.sam;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names of the download state factory kinds.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DownloadStateFactoryType {

    String FOR_PLAYING_CANDIDATE = "for-playing-download";

    String FOR_DELETE_CANDIDATE = "for-delete-download";

    String FOR_DOWNLOADING_CANDIDATE = "for-downloading-download";

    String FOR_NEW_CANDIDATE = "for-new-download";

    String FOR_RECOVER_CANDIDATE = "for-recover-download";
}
