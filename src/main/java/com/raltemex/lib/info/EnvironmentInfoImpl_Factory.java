package com.raltemex.lib.info;

import dagger.a.d;

public final class EnvironmentInfoImpl_Factory implements d<EnvironmentInfoImpl> {
  /**
   * This factory is stateless, so one is shared, but each get() still returns a new
   * EnvironmentInfoImpl.
   */
  private static final EnvironmentInfoImpl_Factory INSTANCE = new EnvironmentInfoImpl_Factory();

  @Override
  public EnvironmentInfoImpl get() {
    return newInstance();
  }

  public static EnvironmentInfoImpl_Factory create() {
    return INSTANCE;
  }

  public static EnvironmentInfoImpl newInstance() {
    return new EnvironmentInfoImpl();
  }
}
