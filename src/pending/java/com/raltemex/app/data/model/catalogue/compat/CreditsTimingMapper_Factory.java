/*
 * Supplies CreditsTimingMapper instances with no dependencies; VideoMapper_Factory consumes them
 * through a provider. create returns one shared factory, and get, provideInstance and
 * newCreditsTimingMapper each build a new mapper.
 */
package com.raltemex.app.data.model.catalogue.compat;

import dagger.internal.Factory;

public final class CreditsTimingMapper_Factory implements Factory<CreditsTimingMapper> {
  private static final CreditsTimingMapper_Factory INSTANCE = new CreditsTimingMapper_Factory();

  @Override
  public CreditsTimingMapper get() {
    return provideInstance();
  }

  public static CreditsTimingMapper provideInstance() {
    return new CreditsTimingMapper();
  }

  public static CreditsTimingMapper_Factory create() {
    return INSTANCE;
  }

  public static CreditsTimingMapper newCreditsTimingMapper() {
    return new CreditsTimingMapper();
  }
}
