/*
 * Supplies a PinUnlockFragment with a UserSessionStore and a UserLeanbackDetector through Dagger's
 * MembersInjector interface. injectMembers asks each held Provider for a value, the session store
 * first, and passes each value to a static setter. Each setter writes straight into the fragment's
 * field, so those fields must be visible within this package.
 */
package com.raltemex.app.feature.ui.widget.parental;

import javax.inject.Provider;

import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

public final class PinEntryScreenMembersInjector implements MembersInjector<PinUnlockFragment> {
  private final Provider<UserSessionStore> sessionStoreProvider;
  private final Provider<UserLeanbackDetector> leanbackDetectorProvider;

  /**
   * Keeps both providers unresolved; nothing is fetched until injectMembers runs.
   */
  public PinEntryScreenMembersInjector(Provider<UserSessionStore> sessionStoreProvider, Provider<UserLeanbackDetector> leanbackDetectorProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.leanbackDetectorProvider = leanbackDetectorProvider;
  }

  @Override
  public void injectMembers(PinUnlockFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
    injectLeanbackDetector(instance, leanbackDetectorProvider.get());
  }

  /**
   * Being static, this setter can also be called with a ready value, without building the
   * injector.
   */
  public static void injectSessionStore(PinUnlockFragment instance, UserSessionStore sessionStore) {
    instance.userSessionStore = sessionStore;
  }

  public static void injectLeanbackDetector(PinUnlockFragment instance, UserLeanbackDetector leanbackDetector) {
    instance.leanbackDetector = leanbackDetector;
  }
}
