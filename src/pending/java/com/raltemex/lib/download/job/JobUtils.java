package com.raltemex.lib.download.job;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility methods for interaction with {@link DownloadJob}s.
 */
public class JobUtils {

  private JobUtils() {
    //static methods only
  }

  /**
   * Filter DownloadJobs based on their tag.
   *
   * @param jobs all jobs
   * @param tag tag to filter by
   * @return list of filtered jobs
   */
  @NonNull
  public static List<DownloadJob> filterByTag(@NonNull List<DownloadJob> jobs, @NonNull String tag) {
    // Returns a new list in input order. Empty input or no match yields an empty list, and tag
    // matching is exact.
    List<DownloadJob> result = new ArrayList<>();
    for (DownloadJob job : jobs) {
      if (tag.equals(job.tag())) {
        result.add(job);
      }
    }

    return result;
  }

}
