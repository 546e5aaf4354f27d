/*
 * Builds CreateEditProfileViewModel instances for Dagger. It takes a UserProfileRepository, an
 * AppSchedulers and a ProfileNameValidator from three providers and passes them, in that order, to
 * the view model's constructor. get() reads the providers on every call. create() builds the
 * factory from providers, and newInstance() builds the view model from values the caller already
 * holds.
 */
package com.raltemex.app.feature.profile.create.mobile;

import com.raltemex.app.data.UserProfileRepository;
import com.raltemex.app.feature.profile.create.ProfileNameValidator;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreateProfileMobileFactory implements Factory<CreateEditProfileViewModel> {
  public final Provider<UserProfileRepository> dataProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<ProfileNameValidator> profileProvider;

  public CreateProfileMobileFactory(Provider<UserProfileRepository> dataProvider, Provider<AppSchedulers> schedulersProvider, Provider<ProfileNameValidator> profileProvider) {
    this.dataProvider = dataProvider;
    this.schedulersProvider = schedulersProvider;
    this.profileProvider = profileProvider;
  }

  /**
   * Each call asks every provider again, so each call returns a new view model. Whether view
   * models share a repository, schedulers or validator depends on how those providers are scoped.
   */
  @Override
  public CreateEditProfileViewModel get() {
    return newInstance(dataProvider.get(), schedulersProvider.get(), profileProvider.get());
  }

  public static CreateProfileMobileFactory create(Provider<UserProfileRepository> dataProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<ProfileNameValidator> profileProvider) {
    return new CreateProfileMobileFactory(dataProvider, schedulersProvider, profileProvider);
  }

  public static CreateEditProfileViewModel newInstance(UserProfileRepository data,
      AppSchedulers schedulers, ProfileNameValidator profile) {
    return new CreateEditProfileViewModel(data, schedulers, profile);
  }
}
