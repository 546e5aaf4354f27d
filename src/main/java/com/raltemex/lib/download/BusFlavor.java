package com.raltemex.lib.download;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names of the bus flavors.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BusFlavor {
  /**
   * Bus flavor used for processing client requests.
   */
  String CLIENT = "for-processing-client-requests";

  /**
   * Bus flavor used for downloading content.
   */
  String COMPUTATION = "for-downloading-content";
}
