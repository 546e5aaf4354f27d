package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * Configuration of the event log: minimal level and the dispatchers to use.
 */
abstract class Configuration {

  /**
   * Minimal log level.
   */
  abstract Level level();

  /**
   * List of dispatcher IDs.
   */
  abstract List<String> dispatcherIds();

  /**
   * Create a new {@link Configuration} from its parts.
   */
  static Configuration create(@NonNull Level level, @NonNull List<String> dispatcherIds) {
    // A null level or null list fails here with NullPointerException; the list is kept, not
    // copied.
    return new AutoValue_Configuration(level, dispatcherIds);
  }
}
