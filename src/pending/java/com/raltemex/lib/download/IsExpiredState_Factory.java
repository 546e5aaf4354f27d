package com.raltemex.lib.download;

import a.a.c_2;

public final class IsExpiredState_Factory
    implements c_2<IsExpiredState> {
  /**
   * Stateless shared factory; create() always returns it, and get() builds a new IsExpiredState
   * each call.
   */
  private static final IsExpiredState_Factory INSTANCE =
      new IsExpiredState_Factory();

  @Override
  public IsExpiredState get() {
    return new IsExpiredState();
  }

  public static c_2<IsExpiredState> create() {
    return INSTANCE;
  }

  public static IsExpiredState newIsExpiredState() {
    return new IsExpiredState();
  }
}
