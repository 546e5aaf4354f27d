/*
 * Builds ForgotPasswordViewModel instances for the mobile package. It passes an AppUtility, a
 * UserProfileRepository and an AppSchedulers from three providers to the view model's constructor
 * in that order. create() gives access to the factory, and newInstance() builds the view model
 * directly.
 */
package com.raltemex.app.feature.profile.forgotpassword.mobile;

import com.raltemex.app.data.UserProfileRepository;
import com.raltemex.app.util.AppUtility;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForgotPasswordMobileFactory implements Factory<ForgotPasswordViewModel> {
  /**
   * Despite its name, this is the provider of the AppUtility passed as the first constructor
   * argument.
   */
  public final Provider<AppUtility> configProvider;

  public final Provider<UserProfileRepository> dataProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public ForgotPasswordMobileFactory(Provider<AppUtility> configProvider,
      Provider<UserProfileRepository> dataProvider, Provider<AppSchedulers> schedulersProvider) {
    this.configProvider = configProvider;
    this.dataProvider = dataProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Reads every provider again on each call and returns a new view model.
   */
  @Override
  public ForgotPasswordViewModel get() {
    return newInstance(configProvider.get(), dataProvider.get(), schedulersProvider.get());
  }

  public static ForgotPasswordMobileFactory create(Provider<AppUtility> configProvider,
      Provider<UserProfileRepository> dataProvider, Provider<AppSchedulers> schedulersProvider) {
    return new ForgotPasswordMobileFactory(configProvider, dataProvider, schedulersProvider);
  }

  public static ForgotPasswordViewModel newInstance(AppUtility config, UserProfileRepository data,
      AppSchedulers schedulers) {
    return new ForgotPasswordViewModel(config, data, schedulers);
  }
}
