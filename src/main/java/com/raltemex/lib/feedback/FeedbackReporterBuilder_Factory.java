/*
 * Builds FeedbackNode.NodeFactory, the type that FeedbackEmailBuilder's constructor receives in
 * FeedbackPresenter_Factory. Its inputs are LocalizedMessages, DRM availability, InfoProvider, the
 * user session store, a Rootie, a Context and DeviceConfiguration. create keeps the providers so
 * they are resolved later in get(), and newInstance accepts objects that are already resolved.
 */
package com.raltemex.lib.feedback;

import android.content.Context;

import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.utils.DeviceConfiguration;
import com.raltemex.lib.utils.DrmAvailability;
import com.raltemex.lib.utils.root.Rootie;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies FeedbackNode.NodeFactory from seven providers. Each get() builds a new node factory
 * and calls every provider, so whether the Context or the session store is shared depends on how
 * those providers are bound.
 */
public final class FeedbackReporterBuilder_Factory implements Factory<FeedbackNode.NodeFactory> {
  /**
   * Fields are public final, so other code can read the providers but never replace them after
   * construction.
   */
  public final Provider<LocalizedMessages> feedbackEnvironmentInfoProvider;

  public final Provider<DrmAvailability> drmAvailabilityProvider;

  public final Provider<InfoProvider> infoProviderSource;

  public final Provider<UserSessionStore> userSessionStoreProvider;

  public final Provider<Rootie> rootieProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DeviceConfiguration> deviceConfigurationProvider;

  /**
   * Takes the providers in the same order as the NodeFactory constructor, so get() can forward
   * them position by position.
   */
  public FeedbackReporterBuilder_Factory(
      Provider<LocalizedMessages> feedbackEnvironmentInfoProvider,
      Provider<DrmAvailability> drmAvailabilityProvider,
      Provider<InfoProvider> infoProviderSource,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<Rootie> rootieProvider,
      Provider<Context> contextProvider,
      Provider<DeviceConfiguration> deviceConfigurationProvider) {
    this.feedbackEnvironmentInfoProvider = feedbackEnvironmentInfoProvider;
    this.drmAvailabilityProvider = drmAvailabilityProvider;
    this.infoProviderSource = infoProviderSource;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.rootieProvider = rootieProvider;
    this.contextProvider = contextProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
  }

  @Override
  public FeedbackNode.NodeFactory get() {
    // Java evaluates the arguments left to right, so a provider that throws stops construction
    // before any later provider is asked.
    return new FeedbackNode.NodeFactory(
        feedbackEnvironmentInfoProvider.get(),
        drmAvailabilityProvider.get(),
        infoProviderSource.get(),
        userSessionStoreProvider.get(),
        rootieProvider.get(),
        contextProvider.get(),
        deviceConfigurationProvider.get());
  }

  /**
   * Only stores the providers and resolves nothing until get() is called, so a provider whose
   * target is not yet available can still be passed here.
   */
  public static FeedbackReporterBuilder_Factory create(
      Provider<LocalizedMessages> feedbackEnvironmentInfoProvider,
      Provider<DrmAvailability> drmAvailabilityProvider,
      Provider<InfoProvider> infoProviderSource,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<Rootie> rootieProvider,
      Provider<Context> contextProvider,
      Provider<DeviceConfiguration> deviceConfigurationProvider) {
    return new FeedbackReporterBuilder_Factory(
        feedbackEnvironmentInfoProvider,
        drmAvailabilityProvider,
        infoProviderSource,
        userSessionStoreProvider,
        rootieProvider,
        contextProvider,
        deviceConfigurationProvider);
  }

  public static FeedbackNode.NodeFactory newInstance(
      LocalizedMessages feedbackEnvironmentInfo,
      DrmAvailability drmAvailability,
      InfoProvider infoProvider,
      UserSessionStore userSessionStore,
      Rootie rootie,
      Context context,
      DeviceConfiguration deviceConfiguration) {
    // Uses no provider; the caller decides the lifetime and sharing of each argument.
    return new FeedbackNode.NodeFactory(
        feedbackEnvironmentInfo,
        drmAvailability,
        infoProvider,
        userSessionStore,
        rootie,
        context,
        deviceConfiguration);
  }
}
