package com.raltemex.app.feature.ui.widget.parental;

import com.raltemex.lib.singleplayer.util.SinglePlayerIntentFactory;

import dagger.MembersInjector;

/**
 * Stores the factory in the activity's playerLauncher field; a null argument is kept as is.
 */
public final class PlayerPinEntryActivityMembersInjector implements MembersInjector<PlayerPinEntryActivity> {
  public static void injectPlayerHelper(PlayerPinEntryActivity instance,
      SinglePlayerIntentFactory playerLauncher) {
    instance.playerLauncher = playerLauncher;
  }
}
