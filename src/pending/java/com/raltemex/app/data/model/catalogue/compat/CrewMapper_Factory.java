/*
 * Supplies CrewMapper instances with no dependencies: create always returns the one shared
 * factory, while get, provideInstance and newCrewMapper each construct a fresh CrewMapper.
 */
package com.raltemex.app.data.model.catalogue.compat;

import dagger.internal.Factory;

public final class CrewMapper_Factory implements Factory<CrewMapper> {
  private static final CrewMapper_Factory INSTANCE = new CrewMapper_Factory();

  @Override
  public CrewMapper get() {
    return provideInstance();
  }

  public static CrewMapper provideInstance() {
    return new CrewMapper();
  }

  public static CrewMapper_Factory create() {
    return INSTANCE;
  }

  public static CrewMapper newCrewMapper() {
    return new CrewMapper();
  }
}
