/*
 * Fills the signOut field of a TravellingActivity with a SignOutUseCase taken from the provider.
 * injectMembers fetches the value and delegates to the static setter, which callers can also use
 * to assign a chosen value directly.
 */
package com.raltemex.app.feature.auth.ui.leanback;

import com.raltemex.app.feature.auth.lib.SignOutUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TravellingActivityMembersInjector implements MembersInjector<TravellingActivity> {
  private final Provider<SignOutUseCase> signOutProvider;

  public TravellingActivityMembersInjector(Provider<SignOutUseCase> signOutProvider) {
    this.signOutProvider = signOutProvider;
  }

  @Override
  public void injectMembers(TravellingActivity instance) {
    injectAuthManager(instance, signOutProvider.get());
  }

  public static void injectAuthManager(TravellingActivity instance, SignOutUseCase signOut) {
    instance.signOut = signOut;
  }
}
