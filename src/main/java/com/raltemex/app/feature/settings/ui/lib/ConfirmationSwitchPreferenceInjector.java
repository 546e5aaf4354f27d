/*
 * Dagger members injector for ConfirmationSwitchPreference. injectMembers takes one factory from
 * the provider and stores it in the public dialogFactory field, which onClick later uses to build
 * the confirmation dialog.
 */
package com.raltemex.app.feature.settings.ui.lib;

import com.raltemex.lib.dialog.DialogBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmationSwitchPreferenceInjector implements MembersInjector<ConfirmationSwitchPreference> {
  private final Provider<DialogBuilder.BuilderFactory> dialogFactoryProvider;

  public ConfirmationSwitchPreferenceInjector(Provider<DialogBuilder.BuilderFactory> dialogFactoryProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  public static MembersInjector<ConfirmationSwitchPreference> create(Provider<DialogBuilder.BuilderFactory> dialogFactoryProvider) {
    return new ConfirmationSwitchPreferenceInjector(dialogFactoryProvider);
  }

  @Override
  public void injectMembers(ConfirmationSwitchPreference instance) {
    // The provider is asked on every call, so each injected preference gets whatever the provider
    // hands out at that moment.
    injectDialogFactory(instance, dialogFactoryProvider.get());
  }

  public static void injectDialogFactory(ConfirmationSwitchPreference instance,
      DialogBuilder.BuilderFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }
}
