/*
 * Supplies FeedbackEmailBuilder instances built from four providers: LocalizedMessages,
 * EmailIntentFactory, FeedbackNode.NodeFactory and FeedbackManager. The static create wraps the
 * providers in a factory whose get() resolves each one and constructs a fresh builder per call.
 * newInstance takes values that are already resolved, for callers that build the objects by hand.
 */
package com.raltemex.lib.feedback;

import com.raltemex.lib.utils.mail.EmailIntentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackEmailBuilder> {
  public final Provider<LocalizedMessages> feedbackEnvironmentInfoProvider;

  public final Provider<EmailIntentFactory> emailIntentFactoryProvider;

  public final Provider<FeedbackNode.NodeFactory> feedbackReporterBuilderProvider;

  public final Provider<FeedbackManager> feedbackStoreProvider;

  public FeedbackPresenter_Factory(
      Provider<LocalizedMessages> feedbackEnvironmentInfoProvider,
      Provider<EmailIntentFactory> emailIntentFactoryProvider,
      Provider<FeedbackNode.NodeFactory> feedbackReporterBuilderProvider,
      Provider<FeedbackManager> feedbackStoreProvider) {
    this.feedbackEnvironmentInfoProvider = feedbackEnvironmentInfoProvider;
    this.emailIntentFactoryProvider = emailIntentFactoryProvider;
    this.feedbackReporterBuilderProvider = feedbackReporterBuilderProvider;
    this.feedbackStoreProvider = feedbackStoreProvider;
  }

  @Override
  public FeedbackEmailBuilder get() {
    // Each get() call runs all four provider.get() calls in declaration order, so any provider
    // that is not scoped yields a new dependency for each builder.
    return new FeedbackEmailBuilder(
        feedbackEnvironmentInfoProvider.get(),
        emailIntentFactoryProvider.get(),
        feedbackReporterBuilderProvider.get(),
        feedbackStoreProvider.get());
  }

  public static FeedbackPresenter_Factory create(
      Provider<LocalizedMessages> feedbackEnvironmentInfoProvider,
      Provider<EmailIntentFactory> emailIntentFactoryProvider,
      Provider<FeedbackNode.NodeFactory> feedbackReporterBuilderProvider,
      Provider<FeedbackManager> feedbackStoreProvider) {
    return new FeedbackPresenter_Factory(
        feedbackEnvironmentInfoProvider,
        emailIntentFactoryProvider,
        feedbackReporterBuilderProvider,
        feedbackStoreProvider);
  }

  public static FeedbackEmailBuilder newInstance(
      LocalizedMessages feedbackEnvironmentInfo,
      EmailIntentFactory emailIntentFactory,
      FeedbackNode.NodeFactory feedbackReporterBuilder,
      FeedbackManager feedbackStore) {
    // Builds the same object as get() without any provider; a change to the FeedbackEmailBuilder
    // constructor means updating this call, get() and the fields together.
    return new FeedbackEmailBuilder(
        feedbackEnvironmentInfo,
        emailIntentFactory,
        feedbackReporterBuilder,
        feedbackStore);
  }
}
