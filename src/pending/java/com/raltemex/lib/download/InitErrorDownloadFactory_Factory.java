/*
 * Builds an InitErrorDownloadFactory from a LocalizedMessages value. get() resolves that value
 * from the provider on each call and constructs a new factory, while newInstance constructs one
 * from a value the caller passes.
 */
package com.raltemex.lib.download;

import javax.inject.Provider;

public final class InitErrorDownloadFactory_Factory implements Provider<InitErrorDownloadFactory> {
  private final Provider<LocalizedMessages> localizedMessagesProvider;

  public InitErrorDownloadFactory_Factory(Provider<LocalizedMessages> localizedMessagesProvider) {
    this.localizedMessagesProvider = localizedMessagesProvider;
  }

  @Override
  public InitErrorDownloadFactory get() {
    // Whatever the provider returns goes straight to the constructor, and the result is returned
    // without a null check.
    return new InitErrorDownloadFactory(localizedMessagesProvider.get());
  }

  public static InitErrorDownloadFactory_Factory create(
      Provider<LocalizedMessages> localizedMessagesProvider) {
    return new InitErrorDownloadFactory_Factory(localizedMessagesProvider);
  }

  public static InitErrorDownloadFactory newInstance(LocalizedMessages localizedMessages) {
    return new InitErrorDownloadFactory(localizedMessages);
  }
}
