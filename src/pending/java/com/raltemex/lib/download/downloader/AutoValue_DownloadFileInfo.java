/*
 * Concrete form of a single download file's record: id, error and pause reasons, status,
 * downloaded and total byte counts, progress, file path and source. The constructor passes the
 * nine values straight to the superclass, and the nested Gson adapter maps any DownloadFileInfo to
 * a JSON object and back. The path and source are optional on both sides: write leaves them out
 * when null and read leaves them null when absent. Every numeric field falls back to zero.
 */
package com.raltemex.lib.download.downloader;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DownloadFileInfo extends $AutoValue_DownloadFileInfo {

    /**
     * Parameter order must match both the superclass constructor and the call at the end of read;
     * neighbouring ints and longs could be swapped without a compile error.
     */
    AutoValue_DownloadFileInfo(
            final String id,
            final int errorReason,
            final int pauseReason,
            final int status, long downloadedInBytes,
            final long totalInBytes,
            final int progress,
            final String pathToFile,
            final String fileSource) {
        super(id, errorReason, pauseReason, status, downloadedInBytes, totalInBytes, progress, pathToFile, fileSource);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DownloadFileInfo> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<Integer> errorReasonAdapter;
        private final TypeAdapter<Integer> pauseReasonAdapter;
        private final TypeAdapter<Integer> statusAdapter;
        private final TypeAdapter<Long> downloadedInBytesAdapter;
        private final TypeAdapter<Long> totalInBytesAdapter;
        private final TypeAdapter<Integer> progressAdapter;
        private final TypeAdapter<String> pathToFileAdapter;
        private final TypeAdapter<String> fileSourceAdapter;
        /**
         * Adapters are obtained by property type: String for the id, path and source, Integer for
         * the reasons, status and progress, Long for the byte counts.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.errorReasonAdapter = gson.getAdapter(Integer.class);
            this.pauseReasonAdapter = gson.getAdapter(Integer.class);
            this.statusAdapter = gson.getAdapter(Integer.class);
            this.downloadedInBytesAdapter = gson.getAdapter(Long.class);
            this.totalInBytesAdapter = gson.getAdapter(Long.class);
            this.progressAdapter = gson.getAdapter(Integer.class);
            this.pathToFileAdapter = gson.getAdapter(String.class);
            this.fileSourceAdapter = gson.getAdapter(String.class);
        }
        @Override
        public void write(final JsonWriter writer, final DownloadFileInfo object) throws IOException {
            writer.beginObject();
            writer.name("id");
            idAdapter.write(writer, object.id());
            writer.name("errorReason");
            errorReasonAdapter.write(writer, object.errorReason());
            writer.name("pauseReason");
            pauseReasonAdapter.write(writer, object.pauseReason());
            writer.name("status");
            statusAdapter.write(writer, object.status());
            writer.name("downloadedInBytes");
            downloadedInBytesAdapter.write(writer, object.downloadedInBytes());
            writer.name("totalInBytes");
            totalInBytesAdapter.write(writer, object.totalInBytes());
            writer.name("progress");
            progressAdapter.write(writer, object.progress());
            // The two optional strings are written only when present, so a null path produces no
            // pathToFile key at all rather than a JSON null.
            if (object.pathToFile() != null) {
                writer.name("pathToFile");
                pathToFileAdapter.write(writer, object.pathToFile());
            }
            if (object.fileSource() != null) {
                writer.name("fileSource");
                fileSourceAdapter.write(writer, object.fileSource());
            }
            writer.endObject();
        }
        @Override
        public DownloadFileInfo read(final JsonReader reader) throws IOException {
            // Defaults for absent fields are null for the strings and zero for the numbers, so
            // {"id":"a","progress":10} yields id a, progress 10 and both byte counts 0.
            String id = null;
            int errorReason = 0;
            int pauseReason = 0;
            int status = 0;
            long downloadedInBytes = 0;
            long totalInBytes = 0;
            int progress = 0;
            String pathToFile = null;
            String fileSource = null;
            reader.beginObject();
            while (reader.hasNext()) {
                final String _name = reader.nextName();
                // Nulls are skipped before dispatch. For the numeric fields this avoids unboxing a
                // null into a primitive, which would throw NullPointerException; for the strings
                // it leaves the same null default.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = this.idAdapter.read(reader);
                        break;
                    }
                    case "errorReason": {
                        errorReason = this.errorReasonAdapter.read(reader);
                        break;
                    }
                    case "pauseReason": {
                        pauseReason = this.pauseReasonAdapter.read(reader);
                        break;
                    }
                    case "status": {
                        status = this.statusAdapter.read(reader);
                        break;
                    }
                    // Byte counts use the Long adapter, so sizes above Integer.MAX_VALUE, such as
                    // 5000000000, are read without overflow.
                    case "downloadedInBytes": {
                        downloadedInBytes = this.downloadedInBytesAdapter.read(reader);
                        break;
                    }
                    case "totalInBytes": {
                        totalInBytes = this.totalInBytesAdapter.read(reader);
                        break;
                    }
                    case "progress": {
                        progress = this.progressAdapter.read(reader);
                        break;
                    }
                    case "pathToFile": {
                        pathToFile = this.pathToFileAdapter.read(reader);
                        break;
                    }
                    case "fileSource": {
                        fileSource = this.fileSourceAdapter.read(reader);
                        break;
                    }
                    // Unknown names are skipped so extra fields do not abort the parse.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_DownloadFileInfo(id, errorReason, pauseReason, status, downloadedInBytes, totalInBytes, progress, pathToFile, fileSource);
        }
    }
}
