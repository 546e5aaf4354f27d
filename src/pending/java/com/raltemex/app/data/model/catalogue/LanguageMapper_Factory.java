/*
 * Dagger factory for LanguageMapper, which needs no dependencies, so the factory holds no state.
 */
package com.raltemex.app.data.model.catalogue;

import dagger.internal.Factory;

public final class LanguageMapper_Factory implements Factory<LanguageMapper> {
  /**
   * Since the factory holds no state, create() hands out this one shared instance, while each
   * get() still builds a new LanguageMapper.
   */
  private static final LanguageMapper_Factory INSTANCE = new LanguageMapper_Factory();

  @Override
  public LanguageMapper get() {
    return provideInstance();
  }

  public static LanguageMapper provideInstance() {
    return new LanguageMapper();
  }

  public static LanguageMapper_Factory create() {
    return INSTANCE;
  }

  public static LanguageMapper newLanguageMapper() {
    return new LanguageMapper();
  }
}
