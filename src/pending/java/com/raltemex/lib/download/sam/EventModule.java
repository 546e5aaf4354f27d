package com.raltemex.lib.download.sam;

import com.raltemex.lib.bus.aj;
import com.raltemex.lib.download.job.JobEventHandler;

/**
 * Exposes the download event consumer as the job event handler and the bus consumer.
 */
class EventModule {

  /**
   * Both bindings return the consumer itself, so DownloadEventConsumer must implement
   * JobEventHandler and aj.a_2.
   */
  JobEventHandler providesJobEventHandler(DownloadEventConsumer eventConsumer) {
    return eventConsumer;
  }

  aj.a_2 providesConsumer(DownloadEventConsumer consumer) {
    return consumer;
  }

}
