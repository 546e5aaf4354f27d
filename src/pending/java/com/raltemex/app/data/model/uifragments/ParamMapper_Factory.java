/*
 * Dagger factory that supplies ParamMapper objects. create() hands out one shared factory
 * instance, while get(), provideInstance() and newParamMapper() each build a new mapper that needs
 * no dependencies.
 */
package com.raltemex.app.data.model.uifragments;

import dagger.internal.Factory;

/**
 * A {@link Factory} for generating
 * {@link ParamMapper}.
 */
public final class ParamMapper_Factory implements Factory<ParamMapper> {
  private static final ParamMapper_Factory INSTANCE = new ParamMapper_Factory();

  @Override
  public ParamMapper get() {
    return provideInstance();
  }

  public static ParamMapper provideInstance() {
    return new ParamMapper();
  }

  public static ParamMapper_Factory create() {
    return INSTANCE;
  }

  public static ParamMapper newParamMapper() {
    return new ParamMapper();
  }
}
