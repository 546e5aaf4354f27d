/*
 * Names the event strings for a download's lifecycle, from create, start, progress and completion
 * through pause, resume, delete and expire, plus playback and license grant or ban, all lowercase
 * with underscores.
 */
package com.raltemex.lib.download.store;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DownloadEventType {
    String CREATE              = "create";
    String REPORT_PROGRESS     = "report_progress";
    String START               = "start";
    String COMPLETE_DOWNLOAD   = "complete_download";
    String PAUSE               = "pause";
    String RESUME              = "resume";
    String DELETE              = "delete";
    String EXPIRE              = "expire";
    String PLAY                = "play";
    String LICENSE_GRANTED     = "license_granted";
    String LICENSE_BANNED      = "license_banned";
}
