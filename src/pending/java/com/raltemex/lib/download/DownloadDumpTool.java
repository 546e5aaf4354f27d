/*
 * Writes a download's report into a new JSON file in a download-dump folder under the app cache
 * directory, and also sends the report text to the crash tracker log. dumpDownload generates the
 * report, creates the folder when it is absent, and hands the write to the inner Dump, which holds
 * the id, report and folder. When MissingDownloadException is thrown the call returns false.
 * Otherwise it returns true even if the folder or file could not be written, since those failures
 * only reach the logger.
 */
package com.raltemex.lib.download;

import android.content.Context;
import android.support.annotation.NonNull;

import com.raltemex.lib.download.net.JsonDownloadReport;
import com.raltemex.lib.download.store.MissingDownloadException;
import com.raltemex.lib.log.CrashTracker;
import com.raltemex.lib.log.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

class DownloadDumpTool {

    private final Context context;
    private final JsonDownloadReport downloadReport;
    private final Logger logger;
    private final CrashTracker crashTracker;

    DownloadDumpTool(Context context, JsonDownloadReport downloadReport, Logger logger, CrashTracker crashTracker) {
        this.context = context;
        this.downloadReport = downloadReport;
        this.logger = logger;
        this.crashTracker = crashTracker;
    }

    boolean dumpDownload(@NonNull final String downloadId) {
        try {
            // The report is built before any file work, so a missing download ends the call before
            // the crash tracker or the cache folder are touched.
            String report = downloadReport.generate(downloadId);
            crashTracker.log(report);
            File cacheDir = context.getCacheDir();
            File downloadDump = new File(cacheDir, "download-dump");
            Dump dump = new Dump(downloadId, report, downloadDump);
            if (downloadDump.exists()) {
                dump.make();
            } else {
                if (downloadDump.mkdirs()) {
                    dump.make();
                } else {
                    logger.e("Could not create dump folder on path: " + downloadDump);
                }
            }
            return true;
        } catch (MissingDownloadException ignore) {
        }
        return false;
    }

    private class Dump {
        private final String downloadId;
        private final String report;
        private final File downloadDump;

        Dump(String downloadId, String report, File downloadDump) {
            this.downloadId = downloadId;
            this.report = report;
            this.downloadDump = downloadDump;
        }

        void make() {
            try {
                // A unique file name keeps earlier dumps of the same download.
                File dump = File.createTempFile(downloadId, ".json", downloadDump);
                FileWriter writer = new FileWriter(dump);
                BufferedWriter out = new BufferedWriter(writer);
                try {
                    out.write(report);
                } finally {
                    // Closing the BufferedWriter flushes it and closes the underlying FileWriter,
                    // and the finally block does this even when write throws; the IOException is
                    // then logged below.
                    out.close();
                }
                logger.d("Report for download has been dumped into " + dump);
            } catch (IOException ex) {
                logger.e("Could not create dump for download " + downloadId, ex);
            }
        }
    }
}
