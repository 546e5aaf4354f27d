/*
 * Supplies QueueTriggers objects that need no dependencies. get() returns a new QueueTriggers on
 * each call, and getInstance() hands out one shared factory kept in InstanceHolder.
 */
package com.raltemex.lib.analytics;

import dagger.internal.Factory;

public final class InstanceFactory implements Factory<QueueTriggers> {
  @Override
  public QueueTriggers get() {
    return newInstance();
  }

  public static InstanceFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static QueueTriggers newInstance() {
    return new QueueTriggers();
  }

  // Holds the shared factory instance, created when first requested.
  public static final class InstanceHolder {
    public static final InstanceFactory INSTANCE = new InstanceFactory();
    public static InstanceFactory getInstance() {
      return INSTANCE;
    }
  }
}
