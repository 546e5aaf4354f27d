package com.raltemex.app.feature.settings.ui.lib;

import com.raltemex.lib.dialog.DialogBuilder;

import dagger.MembersInjector;

/**
 * Assigns dialogFactory. This runs from loadAttributes, before the first click can reach onClick.
 */
public final class ConfirmationSwitchPreferenceInjector implements MembersInjector<ConfirmationSwitchPreference> {
  public static void injectDialogFactory(ConfirmationSwitchPreference instance,
      DialogBuilder.BuilderFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }
}
