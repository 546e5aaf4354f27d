/*
 * Dagger members injector that fills ViewModelFragment.viewModelFactory. The fragment reads that
 * field in onAttach to build its ViewModelProvider, so injection must happen before that provider
 * is built.
 */
package com.raltemex.lib.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ViewModelFragment_MembersInjector<ViewModel extends ViewBoundViewModel> implements MembersInjector<ViewModelFragment<ViewModel>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ViewModelFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ViewModelFragment<ViewModel> instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment; this same factory object is what onAttach later passes to
   * ViewModelProvider.
   */
  public static <ViewModel extends ViewBoundViewModel> void injectViewModelFactory(
      ViewModelFragment<ViewModel> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
