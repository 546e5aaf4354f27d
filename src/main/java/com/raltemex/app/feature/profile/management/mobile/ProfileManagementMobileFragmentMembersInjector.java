/*
 * Supplies a ProfileManagementMobileFragment with two dependencies, a DialogBuilder.BuilderFactory
 * and a UiConfigService. injectMembers takes one value from each stored provider and passes each
 * value to its own static setter, dialog factory first. Each provider's get therefore runs once
 * per injection, in that order.
 */
package com.raltemex.app.feature.profile.management.mobile;

import com.raltemex.app.data.UiConfigService;
import com.raltemex.lib.dialog.DialogBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileManagementMobileFragmentMembersInjector implements MembersInjector<ProfileManagementMobileFragment> {
  private final Provider<DialogBuilder.BuilderFactory> dialogBuilderFactoryProvider;

  private final Provider<UiConfigService> uiConfigServiceProvider;

  public ProfileManagementMobileFragmentMembersInjector(Provider<DialogBuilder.BuilderFactory> dialogBuilderFactoryProvider, Provider<UiConfigService> uiConfigServiceProvider) {
    this.dialogBuilderFactoryProvider = dialogBuilderFactoryProvider;
    this.uiConfigServiceProvider = uiConfigServiceProvider;
  }

  public static MembersInjector<ProfileManagementMobileFragment> create(Provider<DialogBuilder.BuilderFactory> dialogBuilderFactoryProvider, Provider<UiConfigService> uiConfigServiceProvider) {
    return new ProfileManagementMobileFragmentMembersInjector(dialogBuilderFactoryProvider, uiConfigServiceProvider);
  }

  @Override
  public void injectMembers(ProfileManagementMobileFragment instance) {
    // Runs before the UiConfigService setter. Neither setter reads the other's field, so the order
    // only decides which provider is queried first.
    injectDialogHandler(instance, dialogBuilderFactoryProvider.get());
    injectUiConfigService(instance, uiConfigServiceProvider.get());
  }

  /**
   * Stores the factory in baseDialogBuilderFactory, replacing any earlier value. No null check is
   * made, and code wiring the fragment by hand can call this setter on its own.
   */
  public static void injectDialogHandler(ProfileManagementMobileFragment instance,
      DialogBuilder.BuilderFactory dialogBuilderFactory) {
    instance.baseDialogBuilderFactory = dialogBuilderFactory;
  }

  /**
   * Makes the same kind of direct write for the uiConfigService field and works independently of
   * the dialog setter.
   */
  public static void injectUiConfigService(ProfileManagementMobileFragment instance,
      UiConfigService uiConfigService) {
    instance.uiConfigService = uiConfigService;
  }
}
