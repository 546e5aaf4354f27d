/*
 * Supplies CastMapper instances with no dependencies: create always returns the one shared
 * factory, while get, provideInstance and newCastMapper each construct a fresh CastMapper.
 */
package com.raltemex.app.data.model.catalogue.compat;

import dagger.internal.Factory;

public final class CastMapper_Factory implements Factory<CastMapper> {
  private static final CastMapper_Factory INSTANCE = new CastMapper_Factory();

  @Override
  public CastMapper get() {
    return provideInstance();
  }

  public static CastMapper provideInstance() {
    return new CastMapper();
  }

  public static CastMapper_Factory create() {
    return INSTANCE;
  }

  public static CastMapper newCastMapper() {
    return new CastMapper();
  }
}
