/*
 * Dagger factory for SectionMapper, which needs no dependencies, so the factory holds no state.
 */
package com.raltemex.app.data.model.catalogue;

import dagger.internal.Factory;

public final class SectionMapper_Factory implements Factory<SectionMapper> {
  /**
   * create() returns this one shared factory, yet each get() or newSectionMapper() call still
   * builds a new SectionMapper.
   */
  private static final SectionMapper_Factory INSTANCE = new SectionMapper_Factory();

  @Override
  public SectionMapper get() {
    return provideInstance();
  }

  public static SectionMapper provideInstance() {
    return new SectionMapper();
  }

  public static SectionMapper_Factory create() {
    return INSTANCE;
  }

  public static SectionMapper newSectionMapper() {
    return new SectionMapper();
  }
}
