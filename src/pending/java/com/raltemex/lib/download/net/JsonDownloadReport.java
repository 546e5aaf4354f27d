/*
 * Builds a JSON debug report for one download by gathering its state from four sources and
 * serializing it with a shared Gson. generate first loads the local download by id. It then looks
 * up the remote record only when the local one has a remote id. It loads the file records for the
 * download and asks the native downloader for information on those same file ids. It computes the
 * accumulated file state from that information and the download's total file count. Finally it
 * packs everything into a GsonDownloadReport and converts it to a string.
 */
package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.raltemex.lib.download.downloader.AccumulatedFilesState;
import com.raltemex.lib.download.downloader.DownloadFileInfo;
import com.raltemex.lib.download.downloader.Downloader;
import com.raltemex.lib.download.store.DownloadFile;
import com.raltemex.lib.download.store.DownloadFileCollection;
import com.raltemex.lib.download.store.DownloadFileStore;
import com.raltemex.lib.download.store.DownloadReport;
import com.raltemex.lib.download.store.LocalDownload;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.RemoteDownload;
import com.raltemex.lib.download.store.RemoteDownloadStore;

import java.util.List;

/**
 * Generates debug reports for downloads in JSON format from provided data in the {@link
 * com.raltemex.lib.download.store.LocalDownloadStore local store}.
 */
public class JsonDownloadReport extends DownloadReport {

  /**
   * One Gson instance is shared by all report instances, so its registered adapters decide how
   * every nested type in the report is written.
   */
  private static final Gson gson = GsonFactory.INSTANCE.create();

  private final LocalDownloadStore localDownloadStore;
  private final RemoteDownloadStore remoteDownloadStore;
  private final DownloadFileStore fileStore;
  private final Downloader downloader;

  public JsonDownloadReport(
      LocalDownloadStore localDownloadStore,
      RemoteDownloadStore remoteDownloadStore,
      DownloadFileStore fileStore,
      Downloader downloader) {
    this.localDownloadStore = localDownloadStore;
    this.remoteDownloadStore = remoteDownloadStore;
    this.fileStore = fileStore;
    this.downloader = downloader;
  }

  /**
   * Generates report about the download with which you can debug things.
   *
   * @param downloadId     id of the download to be inspected
   * @return report string
   */
  @Override
  @NonNull
  public String generate(@NonNull String downloadId) {
    // generate requires that the download exists: the result is used directly on the next line.
    LocalDownload localDownload = localDownloadStore.findById(downloadId);
    String remoteId = localDownload.remoteId();
    // A null remote download here matches the nullable remoteDownload property of the report.
    RemoteDownload remoteDownload = remoteId == null
        ? null
        : remoteDownloadStore.findByRemoteId(remoteId);

    // The same collection supplies both the stored file records and the ids sent to the
    // downloader, so both lists describe the same set of files.
    DownloadFileCollection fileCollection = fileStore.findByDownloadId(downloadId);
    List<DownloadFile> realmDownloadFiles = fileCollection.load();
    List<DownloadFileInfo> downloadFileInfoList = downloader.getFileInfoList(fileCollection.ids());

    // The accumulated state combines the downloader's per-file information with the count the
    // local download expects.
    AccumulatedFilesState accumulatedFilesState = AccumulatedFilesState.create(
        downloadFileInfoList, localDownload.totalFilesCount());

    GsonDownloadReport gsonDownloadReport = GsonDownloadReport.builder()
        .localDownload(localDownload)
        .remoteDownload(remoteDownload)
        .accumulatedFilesState(accumulatedFilesState)
        .realmDownloadFiles(realmDownloadFiles)
        .nativeDownloaderFiles(downloadFileInfoList)
        .build();

    // The report is only built when generate is called.
    return gson.toJson(gsonDownloadReport);
  }
}
