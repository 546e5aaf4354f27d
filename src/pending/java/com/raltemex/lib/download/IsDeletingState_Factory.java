/*
 * Dagger factory for IsDeletingState: create returns the one static factory, and each get() or
 * newIsDeletingState call builds a separate IsDeletingState.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

public final class IsDeletingState_Factory
    implements Factory<IsDeletingState> {
  private static final IsDeletingState_Factory INSTANCE =
      new IsDeletingState_Factory();

  @Override
  public IsDeletingState get() {
    return new IsDeletingState();
  }

  public static Factory<IsDeletingState> create() {
    return INSTANCE;
  }

  public static IsDeletingState newIsDeletingState() {
    return new IsDeletingState();
  }
}
