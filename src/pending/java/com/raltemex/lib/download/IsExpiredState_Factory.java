/*
 * Dagger factory for IsExpiredState. create always returns the same static instance, while get()
 * and newIsExpiredState construct a new state each time.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

public final class IsExpiredState_Factory
    implements Factory<IsExpiredState> {
  private static final IsExpiredState_Factory INSTANCE =
      new IsExpiredState_Factory();

  @Override
  public IsExpiredState get() {
    return new IsExpiredState();
  }

  public static Factory<IsExpiredState> create() {
    return INSTANCE;
  }

  public static IsExpiredState newIsExpiredState() {
    return new IsExpiredState();
  }
}
