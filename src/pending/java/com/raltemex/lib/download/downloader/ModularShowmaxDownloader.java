/*
 * Starts a download described by an MPD manifest as an Rx stream of content states. The call
 * builds the manifest file and keeps its folder out of the media scan. It then maps the manifest
 * to a session and flat-maps it to that session's stream. A session splits the manifest into
 * chunks, runs one enqueue task per chunk through one shared broadcast monitor, keeps each chunk's
 * latest file info in a map, and turns every update into a state for all files, thinned by
 * sampling when there are few files.
 */
package com.raltemex.lib.download.downloader;

import android.support.annotation.NonNull;

import com.raltemex.lib.download.mpd.MPDChunk;
import com.raltemex.lib.download.mpd.MpdFile;
import com.raltemex.lib.download.mpd.MpdFileFactory;
import com.raltemex.lib.download.mpd.MpdManifest;
import com.raltemex.lib.download.mpd.MpdManifestFactory;
import com.raltemex.lib.download.store.DownloadFileStore;
import com.raltemex.lib.download.store.LocalDownload;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Downloader for modular downloads described by an MPD manifest.
 */
class ModularShowmaxDownloader extends ShowmaxDownloader {

    private final Logger logger;
    private final DownloadSessionFactory sessionFactory;
    private final MpdFileFactory mpdFileFactory;
    private final MpdManifestFactory mpdManifestFactory;
    private final MediaScanner mediaScanner;

    ModularShowmaxDownloader(Logger logger,
                             LocalDownloadStore downloadStore,
                             DownloadFileStore fileStore,
                             Downloader downloader,
                             DownloaderRequestFactory requestFactory,
                             MpdFileFactory mpdFileFactory,
                             MpdManifestFactory mpdManifestFactory,
                             FileMonitor.Factory monitorFactory,
                             MediaScanner mediaScanner) {
        super(logger, downloadStore);

        this.mediaScanner = mediaScanner;

        // The enqueue task factory is built here from the file store and downloader rather than
        // injected, so every downloader owns its own.
        EnqueueTask.Factory taskFactory = new EnqueueTask.Factory(logger, fileStore, downloader);
        this.sessionFactory = new DownloadSessionFactory(logger, taskFactory, monitorFactory, requestFactory,
            downloadStore);
        this.logger = logger;
        this.mpdManifestFactory = mpdManifestFactory;
        this.mpdFileFactory = mpdFileFactory;
    }

    @NonNull
    @Override
    Observable<DownloadContentState> startDownloadSession(@NonNull final LocalDownload download) {
        // These three steps run when the method is called, not on subscribe, so the folder is
        // excluded even if the stream is never used.
        MpdFile mpdFile = mpdFileFactory.create(download);
        File directory = mpdFile.getSystemFile().getParentFile();
        mediaScanner.excludeFromMediaScan(directory);
        return mpdManifestFactory.create(mpdFile)
            .map(new Func1<MpdManifest, ModularShowmaxDownloader.DownloadSession>() {
                @Override
                public DownloadSession call(MpdManifest manifest) {
                    logger.d("Creating session local id: " + download.id() + " server id: " + download.remoteId());
                    return sessionFactory.create(manifest, download);
                }
            }).flatMap(new Func1<DownloadSession, Observable<DownloadContentState>>() {
                @Override
                public Observable<DownloadContentState> call(DownloadSession session) {
                    logger.d("Starting session local id: " + download.id() + " server id: " + download.remoteId());
                    return session.start();
                }
            });
    }

    /**
     * Holds the collaborators shared by all sessions, so each manifest gets a new session with its
     * own empty state map.
     */
    private static class DownloadSessionFactory {
        private final Logger logger;
        private final EnqueueTask.Factory taskFactory;
        private final FileMonitor.Factory monitorFactory;
        private final DownloaderRequestFactory requestFactory;
        private final LocalDownloadStore downloadStore;

        private DownloadSessionFactory(Logger logger,
                                       EnqueueTask.Factory taskFactory,
                                       FileMonitor.Factory monitorFactory,
                                       DownloaderRequestFactory requestFactory,
                                       LocalDownloadStore downloadStore) {
            this.logger = logger;
            this.taskFactory = taskFactory;
            this.monitorFactory = monitorFactory;
            this.requestFactory = requestFactory;
            this.downloadStore = downloadStore;
        }

        @NonNull
        public DownloadSession create(@NonNull MpdManifest manifest, @NonNull LocalDownload download) {
            return new DownloadSession(logger, taskFactory, monitorFactory, requestFactory, manifest, downloadStore,
                download);
        }
    }

    private static class DownloadSession {
        // Written from the download callbacks while its values are being read, hence a concurrent map.
        private final Map<MPDChunk, DownloadFileInfo> states = new ConcurrentHashMap<>();

        private final Logger logger;
        private final EnqueueTask.Factory taskFactory;
        private final DownloaderRequestFactory requestFactory;
        private final FileMonitor.Factory fileMonitorFactory;
        private final MpdManifest manifest;
        private final LocalDownloadStore store;
        private final LocalDownload download;

        DownloadSession(Logger logger,
                        EnqueueTask.Factory taskFactory,
                        FileMonitor.Factory fileMonitorFactory,
                        DownloaderRequestFactory requestFactory,
                        MpdManifest manifest,
                        LocalDownloadStore store,
                        LocalDownload download) {
            this.logger = logger;
            this.taskFactory = taskFactory;
            this.requestFactory = requestFactory;
            this.fileMonitorFactory = fileMonitorFactory;
            this.manifest = manifest;
            this.store = store;
            this.download = download;
        }

        @NonNull
        public Observable<DownloadContentState> start() {
            List<Observable<DownloadFileInfo>> tasks = buildDownloadTasks();
            saveRequiredFilesNumberForLaterUse(tasks.size());
            return startDownload(tasks);
        }

        @NonNull
        private Observable<DownloadContentState> startDownload(@NonNull List<Observable<DownloadFileInfo>> tasks) {
            final int numberOfFiles = tasks.size();

            // merge passes each file update on as soon as any task emits it, then swaps it for the
            // whole map's values, so each state reflects every chunk reported so far, not just the
            // one that changed.
            Observable<DownloadContentState> out = Observable.merge(tasks)
                .map(new Func1<DownloadFileInfo, Collection<DownloadFileInfo>>() {
                    @Override
                    public Collection<DownloadFileInfo> call(DownloadFileInfo notUsed) {
                        // values() is a live view of the concurrent map, not a copy.
                        return states.values();
                    }
                })
                .map(new FilesToState(numberOfFiles, download.id()));

            // The sample interval shrinks as the number of files grows; sampling is used only above 100 ms.
            final int sampleIntervalMs = 100 * 1000 / numberOfFiles;
            // Integer division of 100000: 10 files give 10000 ms and 500 give 200 ms, so sampling
            // applies, while 1000 files give exactly 100 ms and 2000 give 50 ms, so every state
            // passes through.
            if (sampleIntervalMs > 100) {
                // cache() lets the sample and takeLast branches share a single subscription to out
                // instead of subscribing to it twice.
                Observable<DownloadContentState> shared = out.cache();
                Observable<DownloadContentState> sample = shared.sample(sampleIntervalMs, TimeUnit.MILLISECONDS);

                // The result carries the sampled states plus the last state from the cached stream.
                out = Observable.merge(sample, shared.takeLast(1));
            }

            // Drops any state equal to the one just before it, such as the last state repeated by
            // takeLast after the final sample.
            return out.distinctUntilChanged();
        }

        @NonNull
        private List<Observable<DownloadFileInfo>> buildDownloadTasks() {
            // Unlike the classic downloader, every chunk uses the same broadcast monitor
            // regardless of extension.
            final FileMonitor fileMonitor = fileMonitorFactory.broadcastMonitor();

            final List<MPDChunk> chunks = manifest.buildChunks();

            final int numberOfFiles = chunks.size();

            List<Observable<DownloadFileInfo>> tasks = new ArrayList<>(chunks.size());

            logger.d("Number of chunks: " + numberOfFiles + " for download local id: " + download.id() + " remote id: "
                + download.remoteId());

            for (final MPDChunk chunk : chunks) {
                Downloader.Request request = requestFactory.createRequestForModularDownload(download, chunk);
                EnqueueTask enqueueTask = taskFactory.create(fileMonitor, request);
                tasks.add(
                    enqueueTask.load().doOnNext(new Action1<DownloadFileInfo>() {
                        @Override
                        public void call(DownloadFileInfo downloadFileInfo) {
                            states.put(chunk, downloadFileInfo);
                        }
                    })
                );
            }

            return tasks;
        }

        private void saveRequiredFilesNumberForLaterUse(int requiredFilesNumber) {
            // Sets the count only while it is zero, keeping any count stored earlier; e.g. a
            // stored 0 with 250 chunks becomes 250.
            if (download.totalFilesCount() == 0) {
                store.update(download.toBuilder().totalFilesCount(requiredFilesNumber).build());
            }
        }

    }

}
