/*
 * Supplies DeleteProfileViewModel instances for the mobile package. It passes a
 * UserProfileRepository and an AppSchedulers, taken from two providers, to the view model's
 * constructor.
 */
package com.raltemex.app.feature.profile.delete.mobile;

import com.raltemex.app.data.UserProfileRepository;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteProfileMobileFactory implements Factory<DeleteProfileViewModel> {
  public final Provider<UserProfileRepository> dataProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public DeleteProfileMobileFactory(Provider<UserProfileRepository> dataProvider,
      Provider<AppSchedulers> schedulersProvider) {
    this.dataProvider = dataProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Queries both providers again on each call, so every get() yields a new view model. Whether the
   * repository or schedulers are shared follows the providers' own scoping.
   */
  @Override
  public DeleteProfileViewModel get() {
    return newInstance(dataProvider.get(), schedulersProvider.get());
  }

  public static DeleteProfileMobileFactory create(Provider<UserProfileRepository> dataProvider,
      Provider<AppSchedulers> schedulersProvider) {
    return new DeleteProfileMobileFactory(dataProvider, schedulersProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold both values.
   */
  public static DeleteProfileViewModel newInstance(UserProfileRepository data,
      AppSchedulers schedulers) {
    return new DeleteProfileViewModel(data, schedulers);
  }
}
