/*
 * Sets the view model factory on a BaseGridFragment of any view model type. injectMembers must run
 * before the fragment's onAttach, which reads viewModelFactory to build its view model.
 */
package com.raltemex.app.feature.uiFragments.leanback.grid;

import androidx.lifecycle.ViewModelProvider;

import com.raltemex.lib.viewmodel.ViewBoundViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseGridFragmentMembersInjector<ViewModel extends ViewBoundViewModel> implements MembersInjector<BaseGridFragment<ViewModel>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseGridFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseGridFragment<ViewModel> instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Generic, so one setter serves every subclass. Nothing checks that the factory can build that
   * subclass's view model type.
   */
  public static <ViewModel extends ViewBoundViewModel> void injectViewModelFactory(
      BaseGridFragment<ViewModel> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
