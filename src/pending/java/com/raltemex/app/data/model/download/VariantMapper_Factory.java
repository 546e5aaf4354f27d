/*
 * Supplies VariantMapper instances with no dependencies; create always returns the one shared
 * static factory, while get, provideInstance and newVariantMapper each construct a fresh
 * VariantMapper.
 */
package com.raltemex.app.data.model.download;

import dagger.internal.Factory;

public final class VariantMapper_Factory implements Factory<VariantMapper> {
  private static final VariantMapper_Factory INSTANCE = new VariantMapper_Factory();

  @Override
  public VariantMapper get() {
    return provideInstance();
  }

  public static VariantMapper provideInstance() {
    return new VariantMapper();
  }

  public static VariantMapper_Factory create() {
    return INSTANCE;
  }

  public static VariantMapper newVariantMapper() {
    return new VariantMapper();
  }
}
