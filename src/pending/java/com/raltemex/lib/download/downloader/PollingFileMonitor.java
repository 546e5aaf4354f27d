package com.raltemex.lib.download.downloader;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import java.util.concurrent.TimeUnit;

import rx.b.f;
import rx.f_2;
import rx.g.a_2;
import rx.i_2;

/**
 * Simple file monitor which checks for file status every 5 seconds.
 * Monitoring goes on while the file status is none of 1, 2 and 4.
 */
class PollingFileMonitor extends FileMonitor {

    @NonNull
    private final Downloader downloader;
    @NonNull
    private final i_2 scheduler;

    PollingFileMonitor(@NonNull Downloader downloader) {
        this(downloader, a_2.c());
    }

    /**
     * Lets tests supply their own scheduler in place of the default one from a_2.c().
     */
    @VisibleForTesting
    PollingFileMonitor(@NonNull Downloader downloader, @NonNull i_2 scheduler) {
        this.downloader = downloader;
        this.scheduler = scheduler;
    }

    @NonNull
    @Override
    public f_2<DownloadFileInfo> observe(@NonNull final String fileId) {
        return f_2.a(5L, TimeUnit.SECONDS, scheduler)
                .d(new f<Long, DownloadFileInfo>() {
                    @Override
                    public DownloadFileInfo call(Long ignored) {
                        return downloader.getFileInfo(fileId);
                    }
                })
                .k(new f<DownloadFileInfo, Boolean>() {
                    @Override
                    public Boolean call(DownloadFileInfo fileInfo) {
                        // Yields false for status 1, 2 or 4 and true for every other status.
                        final int status = fileInfo.status();
                        return !(status == 4
                            || status == 2
                            || status == 1);
                    }
                });
    }
}
