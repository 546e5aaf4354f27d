/*
 * Injects a DeepLinkViewModel into a DeepLinkActivity by writing the activity's deepLinkViewModel
 * field with a value taken from the provider.
 */
package com.raltemex.app.feature.deeplink;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeepLinkActivityInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<DeepLinkViewModel> activityProvider;

  public DeepLinkActivityInjector(Provider<DeepLinkViewModel> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(Provider<DeepLinkViewModel> activityProvider) {
    return new DeepLinkActivityInjector(activityProvider);
  }

  /**
   * One provider value is requested for each injected activity.
   */
  @Override
  public void injectMembers(DeepLinkActivity instance) {
    injectActivity(instance, activityProvider.get());
  }

  public static void injectActivity(DeepLinkActivity deepLinkActivity, DeepLinkViewModel activity) {
    deepLinkActivity.deepLinkViewModel = activity;
  }
}
