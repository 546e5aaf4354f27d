/*
 * Dagger factory for EmailIntentFactory. get() builds a fresh instance on every call, while
 * create() returns one shared factory held in a lazily loaded holder class.
 */
package com.raltemex.lib.utils.mail;

import dagger.internal.Factory;

public final class EmailIntentFactory_Factory implements Factory<EmailIntentFactory> {
  @Override
  public EmailIntentFactory get() {
    return newInstance();
  }

  public static EmailIntentFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailIntentFactory newInstance() {
    return new EmailIntentFactory();
  }

  public static final class InstanceHolder {
    private static final EmailIntentFactory_Factory INSTANCE = new EmailIntentFactory_Factory();

    private InstanceHolder() {}
  }
}
