package com.raltemex.lib.download;

import a.a.c_2;

public final class IsDeletingState_Factory
    implements c_2<IsDeletingState> {
  /**
   * Stateless shared factory; create() always returns it, and get() builds a new IsDeletingState
   * each call.
   */
  private static final IsDeletingState_Factory INSTANCE =
      new IsDeletingState_Factory();

  @Override
  public IsDeletingState get() {
    return new IsDeletingState();
  }

  public static c_2<IsDeletingState> create() {
    return INSTANCE;
  }

  public static IsDeletingState newIsDeletingState() {
    return new IsDeletingState();
  }
}
