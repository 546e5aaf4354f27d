/*
 * Fills the playerLauncher field of a PlayerPinEntryActivity with a SinglePlayerIntentFactory
 * through Dagger's MembersInjector interface.
 */
package com.raltemex.app.feature.ui.widget.parental;

import javax.inject.Provider;

import com.raltemex.lib.singleplayer.util.SinglePlayerIntentFactory;

import dagger.MembersInjector;

public final class PlayerPinEntryActivityMembersInjector implements MembersInjector<PlayerPinEntryActivity> {
  private final Provider<SinglePlayerIntentFactory> playerLauncherProvider;

  public PlayerPinEntryActivityMembersInjector(Provider<SinglePlayerIntentFactory> playerLauncherProvider) {
    this.playerLauncherProvider = playerLauncherProvider;
  }

  @Override
  public void injectMembers(PlayerPinEntryActivity instance) {
    injectPlayerHelper(instance, playerLauncherProvider.get());
  }

  /**
   * Writes the playerLauncher field. injectMembers passes it whatever the provider returns, and it
   * can also be called directly with any instance.
   */
  public static void injectPlayerHelper(PlayerPinEntryActivity instance,
      SinglePlayerIntentFactory playerLauncher) {
    instance.playerLauncher = playerLauncher;
  }
}
