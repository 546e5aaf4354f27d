package com.raltemex.lib.download.downloader;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import java.util.concurrent.TimeUnit;

import rx.functions.Func1;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Scheduler;

/**
 * Simple file monitor which checks for file status every 5 seconds.
 * Monitoring goes on while the file status is none of 1, 2 and 4.
 */
class PollingFileMonitor extends FileMonitor {

    @NonNull
    private final Downloader downloader;
    @NonNull
    private final Scheduler scheduler;

    PollingFileMonitor(@NonNull Downloader downloader) {
        this(downloader, Schedulers.c());
    }

    /**
     * Lets tests supply their own scheduler in place of the default one from Schedulers.c().
     */
    @VisibleForTesting
    PollingFileMonitor(@NonNull Downloader downloader, @NonNull Scheduler scheduler) {
        this.downloader = downloader;
        this.scheduler = scheduler;
    }

    @NonNull
    @Override
    public Observable<DownloadFileInfo> observe(@NonNull final String fileId) {
        return Observable.a(5L, TimeUnit.SECONDS, scheduler)
                .d(new Func1<Long, DownloadFileInfo>() {
                    @Override
                    public DownloadFileInfo call(Long ignored) {
                        return downloader.getFileInfo(fileId);
                    }
                })
                .k(new Func1<DownloadFileInfo, Boolean>() {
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
