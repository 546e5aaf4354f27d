package com.raltemex.app.feature.lineup;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injection for lineups activity
 */
public final class LineupsActivityMembersInjector
    implements MembersInjector<LineupsActivity> {

  public LineupsActivityMembersInjector(Provider<FeedbackStore> feedbackStoreProvider) {
    this.feedbackStoreProvider = feedbackStoreProvider;
  }

  public static MembersInjector<LineupsActivity> create(
      Provider<FeedbackStore> feedbackStoreProvider) {
    return new LineupsActivityMembersInjector(feedbackStoreProvider);
  }

  /**
   * Only one field is injected. Calling this again replaces feedbackStore with whatever the
   * provider returns then.
   */
  @Override public void injectMembers(LineupsActivity instance) {
    injectFeedbackStore(instance, feedbackStoreProvider.get());
  }

  /**
   * The FeedbackStore goes into feedbackStore; that field must be accessible from this package.
   */
  public static void injectFeedbackStore(LineupsActivity instance,
      FeedbackStore feedbackStore) {
    instance.feedbackStore = feedbackStore;
  }

  private final Provider<FeedbackStore> feedbackStoreProvider;
}
