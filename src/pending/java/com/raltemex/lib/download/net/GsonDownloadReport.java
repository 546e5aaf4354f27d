package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raltemex.lib.download.downloader.AccumulatedFilesState;
import com.raltemex.lib.download.downloader.DownloadFileInfo;
import com.raltemex.lib.download.store.DownloadFile;
import com.raltemex.lib.download.store.LocalDownload;
import com.raltemex.lib.download.store.RemoteDownload;

import java.util.List;

/**
 * Serializable data transfer object (DTO) for {@link
 * com.raltemex.lib.download.net.JsonDownloadReport}.
 */
@SuppressWarnings("unused")
public abstract class GsonDownloadReport {

  /**
   * Returns the generated builder. Set every property before calling build().
   */
  public static Builder builder() {
    return new $AutoValue_GsonDownloadReport.Builder();
  }

  @NonNull
  public static TypeAdapter<GsonDownloadReport> typeAdapter(@NonNull Gson gson) {
    // Gson serializes reports through this adapter, not by reflection over the abstract class.
    return new AutoValue_GsonDownloadReport.GsonTypeAdapter(gson);
  }

  /**
   * Local download from the {@link com.raltemex.lib.download.store.LocalDownloadStore local store}.
   */
  @NonNull
  public abstract LocalDownload localDownload();

  /**
   * Remote download (data from backend). {@code null} when the local download has no remote id.
   */
  @Nullable
  public abstract RemoteDownload remoteDownload();

  /** {@link DownloadFile}s data from Realm. */
  @NonNull
  public abstract List<DownloadFile> realmDownloadFiles();

  /** {@link DownloadFileInfo}s data from the native downloader. */
  @NonNull
  public abstract List<DownloadFileInfo> nativeDownloaderFiles();

  /** Data about accumulated state of all files downloaded by the native downloaders. */
  @NonNull
  public abstract AccumulatedFilesState accumulatedFilesState();

  /**
   * Download report builder.
   *
   * @see LocalDownload
   * @see RemoteDownload
   * @see JsonDownloadReport
   */
  @SuppressWarnings("unused")
  public abstract static class Builder {
    /**
     * The other setters take values whose accessors are declared non-null.
     */
    public abstract Builder localDownload(LocalDownload localDownload);

    /**
     * May receive null. The report allows no remote download when the local one has no remote id.
     */
    public abstract Builder remoteDownload(RemoteDownload remoteDownload);

    public abstract Builder realmDownloadFiles(List<DownloadFile> realmDownloadFiles);

    public abstract Builder nativeDownloaderFiles(List<DownloadFileInfo> nativeDownloaderFiles);

    public abstract Builder accumulatedFilesState(AccumulatedFilesState accumulatedFilesState);

    public abstract GsonDownloadReport build();
  }
}
