/*
 * Supplies ExoplayerMpdParser objects to Dagger. The factory holds no state, so one shared factory
 * serves every caller, while each get() call builds a fresh parser.
 */
package com.raltemex.lib.download.mpd;

import dagger.internal.Factory;

public final class ExoplayerMpdParser_Factory implements Factory<ExoplayerMpdParser> {
  private static final ExoplayerMpdParser_Factory INSTANCE = new ExoplayerMpdParser_Factory();

  @Override
  public ExoplayerMpdParser get() {
    return new ExoplayerMpdParser();
  }

  public static ExoplayerMpdParser_Factory create() {
    return INSTANCE;
  }

  public static ExoplayerMpdParser newInstance() {
    return new ExoplayerMpdParser();
  }
}
