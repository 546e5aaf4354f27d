/*
 * Supplies SubtitlesMapper instances with no dependencies; VideoMapper_Factory takes them through
 * a provider. create returns one shared factory, and every get builds a fresh SubtitlesMapper.
 */
package com.raltemex.app.data.model.catalogue.compat;

import dagger.internal.Factory;

public final class SubtitlesMapper_Factory implements Factory<SubtitlesMapper> {
  private static final SubtitlesMapper_Factory INSTANCE = new SubtitlesMapper_Factory();

  @Override
  public SubtitlesMapper get() {
    return provideInstance();
  }

  public static SubtitlesMapper provideInstance() {
    return new SubtitlesMapper();
  }

  public static SubtitlesMapper_Factory create() {
    return INSTANCE;
  }

  public static SubtitlesMapper newSubtitlesMapper() {
    return new SubtitlesMapper();
  }
}
