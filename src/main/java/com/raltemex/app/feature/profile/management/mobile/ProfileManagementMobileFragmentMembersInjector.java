package com.raltemex.app.feature.profile.management.mobile;

import com.raltemex.app.data.UiConfigService;
import com.raltemex.lib.dialog.DialogBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileManagementMobileFragmentMembersInjector implements MembersInjector<ProfileManagementMobileFragment> {
  private final Provider<DialogBuilder.BuilderFactory> dialogBuilderFactoryProvider;

  private final Provider<UiConfigService> profileRepositoryProvider;

  public ProfileManagementMobileFragmentMembersInjector(Provider<DialogBuilder.BuilderFactory> dialogBuilderFactoryProvider, Provider<UiConfigService> profileRepositoryProvider) {
    this.dialogBuilderFactoryProvider = dialogBuilderFactoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static MembersInjector<ProfileManagementMobileFragment> create(Provider<DialogBuilder.BuilderFactory> dialogBuilderFactoryProvider, Provider<UiConfigService> profileRepositoryProvider) {
    return new ProfileManagementMobileFragmentMembersInjector(dialogBuilderFactoryProvider, profileRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileManagementMobileFragment instance) {
    injectDialogHandler(instance, dialogBuilderFactoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  /**
   * Each method sets one non-private field directly. The two are independent and may run in either
   * order.
   */
  public static void injectDialogHandler(ProfileManagementMobileFragment instance,
      DialogBuilder.BuilderFactory dialogBuilderFactory) {
    instance.baseDialogBuilderFactory = dialogBuilderFactory;
  }

  public static void injectProfileRepository(ProfileManagementMobileFragment instance,
      UiConfigService profileRepository) {
    instance.uiConfigService = profileRepository;
  }
}
