/*
 * Sets the analyticsGovernor field of a SignInLeanbackActivity to an AbTestsProvider taken from
 * the provider. injectMembers does the lookup, and the static injectAnalyticsGovernor performs the
 * bare field assignment.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin;

import com.raltemex.lib.analytics.governor.AbTestsProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SignInLeanbackActivityMembersInjector implements MembersInjector<SignInLeanbackActivity> {
  private final Provider<AbTestsProvider> analyticsGovernorProvider;

  public SignInLeanbackActivityMembersInjector(Provider<AbTestsProvider> analyticsGovernorProvider) {
    this.analyticsGovernorProvider = analyticsGovernorProvider;
  }

  @Override
  public void injectMembers(SignInLeanbackActivity instance) {
    // The provider is queried again for each activity instance injected.
    injectAnalyticsGovernor(instance, analyticsGovernorProvider.get());
  }

  public static void injectAnalyticsGovernor(SignInLeanbackActivity instance,
      AbTestsProvider analyticsGovernor) {
    instance.analyticsGovernor = analyticsGovernor;
  }
}
