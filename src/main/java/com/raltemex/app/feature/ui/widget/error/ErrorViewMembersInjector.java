/*
 * Fills the dependency fields of an ErrorWithRetryView from five Dagger providers. injectMembers
 * draws one value from each provider per call and passes it to a matching static setter, which can
 * also be called alone to fill a single field.
 */
package com.raltemex.app.feature.ui.widget.error;

import javax.inject.Provider;

import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.download.DownloadsToolkit;
import com.raltemex.lib.error.ErrorMapper;
import com.raltemex.lib.feedback.FeedbackManager;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;

/**
 * Writes each dependency straight into the view's field, so those fields must stay visible to this
 * package. A later call overwrites the value, null included. injectErrorReporter fills
 * errorCodeMapper.
 */
public final class ErrorViewMembersInjector implements MembersInjector<ErrorWithRetryView> {
  /**
   * Each provider feeds exactly one view field, and none is read outside injectMembers.
   */
  private final Provider<AbTestsProvider> abTestsProviderProvider;
  private final Provider<DownloadsToolkit> downloadsToolkitProvider;
  private final Provider<ErrorMapper> errorCodeMapperProvider;
  private final Provider<FeedbackManager> feedbackProvider;
  private final Provider<AppSchedulers> schedulersProvider;

  /**
   * Keeps the providers rather than their values, so each injectMembers call asks them afresh.
   */
  public ErrorViewMembersInjector(Provider<AbTestsProvider> abTestsProviderProvider, Provider<DownloadsToolkit> downloadsToolkitProvider, Provider<ErrorMapper> errorCodeMapperProvider, Provider<FeedbackManager> feedbackProvider, Provider<AppSchedulers> schedulersProvider) {
    this.abTestsProviderProvider = abTestsProviderProvider;
    this.downloadsToolkitProvider = downloadsToolkitProvider;
    this.errorCodeMapperProvider = errorCodeMapperProvider;
    this.feedbackProvider = feedbackProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public void injectMembers(ErrorWithRetryView instance) {
    // Fields are filled in this fixed order; if a provider's get() throws, the fields before it
    // stay set and the rest keep their old values.
    injectAbTestsProvider(instance, abTestsProviderProvider.get());
    injectDownloadsToolkit(instance, downloadsToolkitProvider.get());
    injectErrorReporter(instance, errorCodeMapperProvider.get());
    injectFeedback(instance, feedbackProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

    public static void injectAbTestsProvider(ErrorWithRetryView instance, AbTestsProvider abTestsProvider) {
        instance.abTestsProvider = abTestsProvider;
    }

    public static void injectDownloadsToolkit(ErrorWithRetryView instance, DownloadsToolkit downloadsToolkit) {
        instance.downloadsToolkit = downloadsToolkit;
    }

    public static void injectErrorReporter(ErrorWithRetryView instance, ErrorMapper errorCodeMapper) {
        instance.errorCodeMapper = errorCodeMapper;
    }

    public static void injectFeedback(ErrorWithRetryView instance, FeedbackManager feedback) {
        // The parameter is named feedback but lands in the view's feedbackManager field.
        instance.feedbackManager = feedback;
    }

    public static void injectSchedulers(ErrorWithRetryView instance, AppSchedulers schedulers) {
        instance.schedulers = schedulers;
    }
}
