/*
 * Builds a PlaybackGate from seven providers. It takes the UpgradeIntentFactory and
 * RxAuthenticator made elsewhere, as well as the session store, user sync manager, schedulers, an
 * alert dialog factory and the leanback detector. get resolves every provider once per call and
 * passes the values to newInstance, which calls the constructor with them in this same order.
 * create is a static shortcut for the constructor. The class keeps only providers, so each get
 * call builds a new PlaybackGate and also asks each provider again for its own dependency.
 */
package com.raltemex.app.feature.auth;

import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog;
import com.raltemex.app.feature.user.lib.UserSyncManager;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthWorkflowFactory implements Factory<PlaybackGate> {
  /**
   * Supplies the UpgradeIntentFactory that PlaybackGate takes as its first constructor argument.
   */
  public final Provider<UpgradeIntentFactory> presenterProvider;
  public final Provider<UserSessionStore> sessionStoreProvider;
  public final Provider<RxAuthenticator> authenticatorProvider;
  public final Provider<UserSyncManager> userProvider;
  public final Provider<AppSchedulers> schedulersProvider;
  /**
   * Supplies RxAlertDialog.Factory itself, not a built dialog.
   */
  public final Provider<RxAlertDialog.Factory> alertDialogProvider;
  public final Provider<UserLeanbackDetector> leanbackDetectorProvider;

  public AuthWorkflowFactory(Provider<UpgradeIntentFactory> presenterProvider,
      Provider<UserSessionStore> sessionStoreProvider,
      Provider<RxAuthenticator> authenticatorProvider, Provider<UserSyncManager> userProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<RxAlertDialog.Factory> alertDialogProvider,
      Provider<UserLeanbackDetector> leanbackDetectorProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.userProvider = userProvider;
    this.schedulersProvider = schedulersProvider;
    this.alertDialogProvider = alertDialogProvider;
    this.leanbackDetectorProvider = leanbackDetectorProvider;
  }

  /**
   * Seven provider calls per invocation, in the same order as the constructor parameters; a
   * provider that throws stops the build, and no gate is returned.
   */
  @Override
  public PlaybackGate get() {
    return newInstance(presenterProvider.get(), sessionStoreProvider.get(),
        authenticatorProvider.get(), userProvider.get(), schedulersProvider.get(),
        alertDialogProvider.get(), leanbackDetectorProvider.get());
  }

  public static AuthWorkflowFactory create(Provider<UpgradeIntentFactory> presenterProvider,
      Provider<UserSessionStore> sessionStoreProvider,
      Provider<RxAuthenticator> authenticatorProvider, Provider<UserSyncManager> userProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<RxAlertDialog.Factory> alertDialogProvider,
      Provider<UserLeanbackDetector> leanbackDetectorProvider) {
    return new AuthWorkflowFactory(presenterProvider, sessionStoreProvider, authenticatorProvider,
        userProvider, schedulersProvider, alertDialogProvider, leanbackDetectorProvider);
  }

  /**
   * Builds the gate directly from seven ready values, without going through any provider.
   */
  public static PlaybackGate newInstance(UpgradeIntentFactory presenter,
      UserSessionStore sessionStore, RxAuthenticator authenticator, UserSyncManager user,
      AppSchedulers schedulers, RxAlertDialog.Factory alertDialog,
      UserLeanbackDetector leanbackDetector) {
    return new PlaybackGate(presenter, sessionStore, authenticator, user, schedulers, alertDialog,
        leanbackDetector);
  }
}
