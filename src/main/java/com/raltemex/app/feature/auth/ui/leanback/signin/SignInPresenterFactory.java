/*
 * Dagger factory that produces a SignInIntentRouter from an AbTestsProvider. get() reads the
 * provider on each call, and newInstance passes the value straight to the router's constructor.
 * create() wraps a provider in a new factory.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin;

import com.raltemex.lib.analytics.governor.AbTestsProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SignInPresenterFactory implements Factory<SignInIntentRouter> {
  public final Provider<AbTestsProvider> governorProvider;

  public SignInPresenterFactory(Provider<AbTestsProvider> governorProvider) {
    this.governorProvider = governorProvider;
  }

  @Override
  public SignInIntentRouter get() {
    return newInstance(governorProvider.get());
  }

  public static SignInPresenterFactory create(Provider<AbTestsProvider> governorProvider) {
    return new SignInPresenterFactory(governorProvider);
  }

  public static SignInIntentRouter newInstance(AbTestsProvider abTestsProvider) {
    return new SignInIntentRouter(abTestsProvider);
  }
}
