/*
 * Dagger members injector that fills ViewModelActivity.viewModelFactory. The activity's onCreate
 * hands that field to ViewModelProvider, so injection has to happen before it.
 */
package com.raltemex.lib.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ViewModelActivity_MembersInjector<ViewModel extends ViewBoundViewModel> implements MembersInjector<ViewModelActivity<ViewModel>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ViewModelActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ViewModelActivity<ViewModel> instance) {
    // A factory is taken from the provider on each call, so whether activities share one depends
    // on that provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <ViewModel extends ViewBoundViewModel> void injectViewModelFactory(
      ViewModelActivity<ViewModel> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
