/*
 * Builds the JobEventHandler binding: get obtains a DownloadEventConsumer from its provider and
 * passes it to ClientModule.providesJobEventHandler, whose result is returned after a null check.
 * Nothing is cached here, so every get repeats the lookup and the module call.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.job.JobEventHandler;
import com.raltemex.lib.download.sam.DownloadEventConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesJobEventHandlerFactory implements Factory<JobEventHandler> {
  private final ClientModule module;

  /**
   * Queried once per get, so the handler is built from whatever consumer the provider yields at
   * that call.
   */
  private final Provider<DownloadEventConsumer> eventConsumerProvider;

  public ClientModule_ProvidesJobEventHandlerFactory(ClientModule module,
      Provider<DownloadEventConsumer> eventConsumerProvider) {
    this.module = module;
    this.eventConsumerProvider = eventConsumerProvider;
  }

  @Override
  public JobEventHandler get() {
    // If the consumer provider throws, the module method is not reached.
    return providesJobEventHandler(module, eventConsumerProvider.get());
  }

  public static ClientModule_ProvidesJobEventHandlerFactory create(ClientModule module,
      Provider<DownloadEventConsumer> eventConsumerProvider) {
    return new ClientModule_ProvidesJobEventHandlerFactory(module, eventConsumerProvider);
  }

  public static JobEventHandler providesJobEventHandler(ClientModule module,
      DownloadEventConsumer eventConsumer) {
    // A null from the module triggers a NullPointerException with this message rather than flowing
    // on to callers.
    return Preconditions.checkNotNull(module.providesJobEventHandler(eventConsumer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
