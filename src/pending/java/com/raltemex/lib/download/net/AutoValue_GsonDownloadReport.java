/*
 * Immutable report that combines a local download, an optional remote download, an
 * accumulated-files state and two file lists, plus a Gson adapter that turns it to and from a JSON
 * object. The constructor only hands the five values to the superclass. The adapter resolves one
 * delegate adapter per property from the Gson instance it is given, once at construction. write
 * emits each property under its Java name. read matches keys by name in any order, so the order in
 * which write emits them carries no meaning for parsing.
 */
package com.raltemex.lib.download.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raltemex.lib.download.downloader.AccumulatedFilesState;
import com.raltemex.lib.download.downloader.DownloadFileInfo;
import com.raltemex.lib.download.store.DownloadFile;
import com.raltemex.lib.download.store.LocalDownload;
import com.raltemex.lib.download.store.RemoteDownload;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_GsonDownloadReport extends $AutoValue_GsonDownloadReport {

  AutoValue_GsonDownloadReport(
      final LocalDownload localDownload,
      final RemoteDownload remoteDownload,
      final AccumulatedFilesState accumulatedFilesState,
      final List<DownloadFile> realmDownloadFiles,
      final List<DownloadFileInfo> nativeDownloaderFiles) {
    super(localDownload, remoteDownload, accumulatedFilesState, realmDownloadFiles, nativeDownloaderFiles);
  }

  /**
   * Register this adapter with a Gson instance whose own adapters can handle LocalDownload,
   * RemoteDownload, AccumulatedFilesState and the two element types of the lists.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GsonDownloadReport> {
    private final TypeAdapter<LocalDownload> localDownloadAdapter;
    private final TypeAdapter<RemoteDownload> remoteDownloadAdapter;
    private final TypeAdapter<AccumulatedFilesState> accumulatedFilesStateAdapter;
    private final TypeAdapter<List<DownloadFile>> realmDownloadFilesAdapter;
    private final TypeAdapter<List<DownloadFileInfo>> nativeDownloaderFilesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.localDownloadAdapter = gson.getAdapter(LocalDownload.class);
      this.remoteDownloadAdapter = gson.getAdapter(RemoteDownload.class);
      this.accumulatedFilesStateAdapter = gson.getAdapter(AccumulatedFilesState.class);
      // An anonymous TypeToken subclass keeps the generic List element type, so Gson picks an
      // adapter for DownloadFile elements rather than raw objects.
      this.realmDownloadFilesAdapter = gson.getAdapter(new TypeToken<List<DownloadFile>>() {});
      this.nativeDownloaderFilesAdapter = gson.getAdapter(new TypeToken<List<DownloadFileInfo>>() {});
    }

    @Override
    public void write(JsonWriter writer, GsonDownloadReport object) throws IOException {
      writer.beginObject();
      writer.name("localDownload");
      localDownloadAdapter.write(writer, object.localDownload());
      // remoteDownload is the only property that is left out of the output when it is null; every
      // other key is always written.
      if (object.remoteDownload() != null) {
        writer.name("remoteDownload");
        remoteDownloadAdapter.write(writer, object.remoteDownload());
      }
      writer.name("accumulatedFilesState");
      accumulatedFilesStateAdapter.write(writer, object.accumulatedFilesState());
      writer.name("realmDownloadFiles");
      realmDownloadFilesAdapter.write(writer, object.realmDownloadFiles());
      writer.name("nativeDownloaderFiles");
      nativeDownloaderFilesAdapter.write(writer, object.nativeDownloaderFiles());
      writer.endObject();
    }

    /**
     * Keys may arrive in any order, and unknown keys are skipped. For example, {"remoteDownload":
     * null, "extra": 5} yields a null remoteDownload, and "extra" is ignored.
     */
    @Override
    public GsonDownloadReport read(JsonReader reader) throws IOException {
      reader.beginObject();
      LocalDownload localDownload = null;
      RemoteDownload remoteDownload = null;
      AccumulatedFilesState accumulatedFilesState = null;
      // An absent or null list key leaves an empty list rather than null. An absent localDownload
      // or accumulatedFilesState stays null.
      List<DownloadFile> realmDownloadFiles = Collections.emptyList();
      List<DownloadFileInfo> nativeDownloaderFiles = Collections.emptyList();
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // An explicit JSON null is consumed and treated exactly like a missing key, so the default
        // from above survives.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "localDownload": {
            localDownload = localDownloadAdapter.read(reader);
            break;
          }
          case "remoteDownload": {
            remoteDownload = remoteDownloadAdapter.read(reader);
            break;
          }
          case "accumulatedFilesState": {
            accumulatedFilesState = accumulatedFilesStateAdapter.read(reader);
            break;
          }
          case "realmDownloadFiles": {
            realmDownloadFiles = realmDownloadFilesAdapter.read(reader);
            break;
          }
          case "nativeDownloaderFiles": {
            nativeDownloaderFiles = nativeDownloaderFilesAdapter.read(reader);
            break;
          }
          // skipValue consumes the whole value, including nested objects or arrays, so the reader
          // stays positioned on the next name.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // Whatever was gathered, including nulls, goes straight to the constructor; this adapter
      // makes no check that required values are present.
      return new AutoValue_GsonDownloadReport(localDownload, remoteDownload, accumulatedFilesState, realmDownloadFiles, nativeDownloaderFiles);
    }
  }

}
