/*
 * Stateless Dagger factory for PauseReasonMapper. create() hands out one shared factory, and every
 * get() builds a new mapper through the no-argument constructor.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

public final class PauseReasonMapper_Factory implements Factory<PauseReasonMapper> {
  @Override
  public PauseReasonMapper get() {
    return newInstance();
  }

  public static PauseReasonMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PauseReasonMapper newInstance() {
    return new PauseReasonMapper();
  }

  /**
   * The JVM initializes this holder on first access, so the shared factory is created lazily and
   * only once.
   */
  public static final class InstanceHolder {
    private static final PauseReasonMapper_Factory INSTANCE = new PauseReasonMapper_Factory();

    private InstanceHolder() {}
  }
}
