/*
 * Supplies CreateEditProfileLeanbackViewModel objects for dependency injection from a
 * UserProfileRepository, the app schedulers and a ProfileNameValidator. The three providers are
 * held until get, which resolves them and calls newInstance. newInstance in turn calls the view
 * model constructor with the same argument order.
 */
package com.raltemex.app.feature.profile.create.leanback;

import com.raltemex.app.data.UserProfileRepository;
import com.raltemex.app.feature.profile.create.ProfileNameValidator;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateProfilePresenterFactory implements Factory<CreateEditProfileLeanbackViewModel> {
  public final Provider<UserProfileRepository> dataSourceProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<ProfileNameValidator> profileCreatorProvider;

  public CreateProfilePresenterFactory(
      Provider<UserProfileRepository> dataSourceProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<ProfileNameValidator> profileCreatorProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.schedulersProvider = schedulersProvider;
    this.profileCreatorProvider = profileCreatorProvider;
  }

  public static CreateProfilePresenterFactory create(
      Provider<UserProfileRepository> dataSourceProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<ProfileNameValidator> profileCreatorProvider) {
    return new CreateProfilePresenterFactory(dataSourceProvider, schedulersProvider, profileCreatorProvider);
  }

  /**
   * The validator argument has the type that ProfileCreatorFactory produces. Its position, third
   * after the repository and schedulers, must match the view model constructor.
   */
  public static CreateEditProfileLeanbackViewModel newInstance(UserProfileRepository dataSource,
      AppSchedulers schedulers, ProfileNameValidator profileCreator) {
    return new CreateEditProfileLeanbackViewModel(dataSource, schedulers, profileCreator);
  }

  @Override
  public CreateEditProfileLeanbackViewModel get() {
    // Every get produces a new view model, and nothing here scopes or reuses it.
    return newInstance(dataSourceProvider.get(), schedulersProvider.get(), profileCreatorProvider.get());
  }
}
