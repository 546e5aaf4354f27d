/*
 * Supplies RatingMapper instances with no dependencies; create always returns the shared static
 * factory, while get, provideInstance and newRatingMapper each construct a new RatingMapper.
 */
package com.raltemex.app.data.model.catalogue.compat;

import dagger.internal.Factory;

public final class RatingMapper_Factory implements Factory<RatingMapper> {
  private static final RatingMapper_Factory INSTANCE = new RatingMapper_Factory();

  @Override
  public RatingMapper get() {
    return provideInstance();
  }

  public static RatingMapper provideInstance() {
    return new RatingMapper();
  }

  public static RatingMapper_Factory create() {
    return INSTANCE;
  }

  public static RatingMapper newRatingMapper() {
    return new RatingMapper();
  }
}
