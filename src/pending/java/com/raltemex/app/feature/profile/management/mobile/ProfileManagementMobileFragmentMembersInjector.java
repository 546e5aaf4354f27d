package com.raltemex.app.feature.profile.management.mobile;

import com.raltemex.app.data.ContentRepository;
import com.raltemex.lib.dialog.DialogBuilder;

import dagger.MembersInjector;

public final class ProfileManagementMobileFragmentMembersInjector implements MembersInjector<ProfileManagementMobileFragment> {
  /**
   * Each method sets one non-private field directly. The two are independent and may run in either
   * order.
   */
  public static void injectDialogHandler(ProfileManagementMobileFragment instance,
      DialogBuilder.BuilderFactory dialogBuilderFactory) {
    instance.dialogBuilderFactory = dialogBuilderFactory;
  }

  public static void injectProfileRepository(ProfileManagementMobileFragment instance,
      ContentRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
