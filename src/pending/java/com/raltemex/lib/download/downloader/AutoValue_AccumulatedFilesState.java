/*
 * Concrete form of the accumulated files state, holding seven int counters passed straight to the
 * superclass. Its nested Gson adapter turns any AccumulatedFilesState into a flat JSON object with
 * one numeric field per counter, and rebuilds an instance from such an object. Reading is lenient:
 * missing, null and unknown fields never fail the parse; they just leave the affected counter at
 * zero or are skipped.
 */
package com.raltemex.lib.download.downloader;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AccumulatedFilesState extends $AutoValue_AccumulatedFilesState {

    /**
     * Parameter order must match the superclass constructor and the call at the end of read, since
     * all seven are ints and a swap would compile unnoticed.
     */
    AutoValue_AccumulatedFilesState(
            final int completedCount,
            final int runningCount,
            final int pausedCount,
            final int failedCount,
            final int pendingCount,
            final int needToDownload,
            final int progress) {
        super(completedCount, runningCount, pausedCount, failedCount, pendingCount, needToDownload, progress);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AccumulatedFilesState> {
        private final TypeAdapter<Integer> completedCountAdapter;
        private final TypeAdapter<Integer> runningCountAdapter;
        private final TypeAdapter<Integer> pausedCountAdapter;
        private final TypeAdapter<Integer> failedCountAdapter;
        private final TypeAdapter<Integer> pendingCountAdapter;
        private final TypeAdapter<Integer> needToDownloadAdapter;
        private final TypeAdapter<Integer> progressAdapter;
        /**
         * Each counter is handled by an adapter Gson supplies for Integer; the ints are boxed on
         * write and unboxed on read.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.completedCountAdapter = gson.getAdapter(Integer.class);
            this.runningCountAdapter = gson.getAdapter(Integer.class);
            this.pausedCountAdapter = gson.getAdapter(Integer.class);
            this.failedCountAdapter = gson.getAdapter(Integer.class);
            this.pendingCountAdapter = gson.getAdapter(Integer.class);
            this.needToDownloadAdapter = gson.getAdapter(Integer.class);
            this.progressAdapter = gson.getAdapter(Integer.class);
        }
        @Override
        public void write(final JsonWriter writer, final AccumulatedFilesState object) throws IOException {
            writer.beginObject();
            writer.name("completedCount");
            completedCountAdapter.write(writer, object.completedCount());
            writer.name("runningCount");
            runningCountAdapter.write(writer, object.runningCount());
            writer.name("pausedCount");
            pausedCountAdapter.write(writer, object.pausedCount());
            writer.name("failedCount");
            failedCountAdapter.write(writer, object.failedCount());
            writer.name("pendingCount");
            pendingCountAdapter.write(writer, object.pendingCount());
            writer.name("needToDownload");
            needToDownloadAdapter.write(writer, object.needToDownload());
            writer.name("progress");
            progressAdapter.write(writer, object.progress());
            writer.endObject();
        }
        @Override
        public AccumulatedFilesState read(final JsonReader reader) throws IOException {
            // Counters start at zero so an absent field reads as 0: {"progress":40} yields
            // progress 40 with every count 0.
            int completedCount = 0;
            int runningCount = 0;
            int pausedCount = 0;
            int failedCount = 0;
            int pendingCount = 0;
            int needToDownload = 0;
            int progress = 0;
            reader.beginObject();
            while (reader.hasNext()) {
                final String _name = reader.nextName();
                // A JSON null is skipped before dispatch, because the Integer adapter would return
                // null and unboxing it into an int would throw NullPointerException; the counter
                // keeps its zero instead.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                // If a name appears twice, the later value overwrites the earlier one.
                switch (_name) {
                    case "completedCount": {
                        completedCount = this.completedCountAdapter.read(reader);
                        break;
                    }
                    case "runningCount": {
                        runningCount = this.runningCountAdapter.read(reader);
                        break;
                    }
                    case "pausedCount": {
                        pausedCount = this.pausedCountAdapter.read(reader);
                        break;
                    }
                    case "failedCount": {
                        failedCount = this.failedCountAdapter.read(reader);
                        break;
                    }
                    case "pendingCount": {
                        pendingCount = this.pendingCountAdapter.read(reader);
                        break;
                    }
                    case "needToDownload": {
                        needToDownload = this.needToDownloadAdapter.read(reader);
                        break;
                    }
                    case "progress": {
                        progress = this.progressAdapter.read(reader);
                        break;
                    }
                    // Unrecognized names have their value skipped, so extra fields from other
                    // writers do not break parsing.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_AccumulatedFilesState(completedCount, runningCount, pausedCount, failedCount, pendingCount, needToDownload, progress);
        }
    }
}
