/*
 * Starts a download of a classic item as an Rx stream of content states. Each call creates a
 * session that asks the request factory for one request per file and wraps each request in an
 * enqueue task with a file monitor chosen by extension. The session records the file count on the
 * stored download when none is set, then zips the tasks' progress into one DownloadContentState
 * through FilesToState.
 */
package com.raltemex.lib.download.downloader;

import android.support.annotation.NonNull;

import com.raltemex.lib.download.store.LocalDownload;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.functions.FuncN;

/**
 * Downloader for classic (non-modular) downloads.
 */
class ClassicShowmaxDownloader extends ShowmaxDownloader {
    private final DownloaderRequestFactory requestFactory;
    private final EnqueueTask.Factory taskFactory;
    private final FileMonitor.Factory fileMonitorFactory;
    /**
     * Sessions use this store, taken from the last constructor parameter; the base class gets the
     * second parameter instead, so the two may differ if different instances are passed.
     */
    private final LocalDownloadStore store;

    ClassicShowmaxDownloader(Logger logger,
                             LocalDownloadStore store,
                             DownloaderRequestFactory requestFactory,
                             EnqueueTask.Factory taskFactory,
                             FileMonitor.Factory fileMonitorFactory,
                             LocalDownloadStore localDownloadStore) {
        super(logger, store);
        this.requestFactory = requestFactory;
        this.taskFactory = taskFactory;
        this.fileMonitorFactory = fileMonitorFactory;
        this.store = localDownloadStore;
    }

    @NonNull
    @Override
    Observable<DownloadContentState> startDownloadSession(@NonNull LocalDownload download) {
        // A new session is built per call, so sessions share no state between downloads.
        return new DownloadSession(
            download,
            logger,
            requestFactory,
            taskFactory,
            fileMonitorFactory,
            store
        ).start();
    }

    private static class DownloadSession {
        private final LocalDownload download;
        private final Logger logger;
        private final DownloaderRequestFactory requestFactory;
        private final EnqueueTask.Factory taskFactory;
        private final FileMonitor.Factory fileMonitorFactory;
        private final LocalDownloadStore store;

        private DownloadSession(LocalDownload download,
                                Logger logger,
                                DownloaderRequestFactory requestFactory,
                                EnqueueTask.Factory taskFactory,
                                FileMonitor.Factory fileMonitorFactory,
                                LocalDownloadStore store) {
            this.download = download;
            this.logger = logger;
            this.requestFactory = requestFactory;
            this.taskFactory = taskFactory;
            this.fileMonitorFactory = fileMonitorFactory;
            this.store = store;
        }

        @NonNull
        public Observable<DownloadContentState> start() {
            // Tasks are built and the count saved as soon as start() runs, before anyone
            // subscribes to the returned stream.
            List<Observable<DownloadFileInfo>> tasks = buildDownloadTasks();
            saveRequiredFilesNumberForLaterUse(tasks.size());
            return startDownload(tasks);
        }

        @NonNull
        private Observable<DownloadContentState> startDownload(List<Observable<DownloadFileInfo>> tasks) {
            final int numberOfFiles = tasks.size();
            final String downloadId = download.id();
            // zip emits only once every task has emitted its next item, pairing items by position;
            // with three files, a combined list of three appears after each task has reported
            // once, and the next only after each reports again.
            return Observable.zip(tasks, new FuncN<List<DownloadFileInfo>>() {
                @Override
                public List<DownloadFileInfo> call(Object... args) {
                    // Arguments arrive in the order of the task list, so the list keeps request
                    // order.
                    List<DownloadFileInfo> files = new ArrayList<>(args.length);
                    for (Object arg : args) {
                        files.add((DownloadFileInfo) arg);
                    }
                    return files;
                }
            }).map(new FilesToState(numberOfFiles, downloadId));
        }

        @NonNull
        private List<Observable<DownloadFileInfo>> buildDownloadTasks() {
            Collection<Downloader.Request> requests = requestFactory.createClassicDownloadRequestBundle(download);

            List<Observable<DownloadFileInfo>> tasks = new ArrayList<>();
            for (Downloader.Request request : requests) {
                // "wvm" files are tracked with the cursor monitor, all others with the broadcast monitor
                FileMonitor fileMonitor;
                if ("wvm".equals(request.extension())) {
                    fileMonitor = fileMonitorFactory.cursorMonitor();
                } else {
                    fileMonitor = fileMonitorFactory.broadcastMonitor();
                }

                EnqueueTask enqueueTask = taskFactory.create(fileMonitor, request);
                tasks.add(enqueueTask.load());
            }

            return tasks;
        }

        private void saveRequiredFilesNumberForLaterUse(int requiredFilesNumber) {
            // Writes the count only while it is zero, so a count stored earlier is kept; e.g. a
            // stored 0 with four requests becomes 4, while a stored 4 stays 4.
            if (download.totalFilesCount() == 0) {
                store.update(download.toBuilder().totalFilesCount(requiredFilesNumber).build());
            }
        }
    }
}
