/*
 * Fills five dependency fields of a SearchActivity for Dagger: schedulers, feedback manager, items
 * controller factory, leanback detector and ViewModelProvider.Factory. injectMembers reads one
 * value from each stored Provider and writes it through a matching static setter. Those setters
 * assign fields on the activity directly, so the activity has to expose them at package or wider
 * visibility. The activity must be injected before its code first touches any of these fields, or
 * they will still be null.
 */
package com.raltemex.app.feature.search.mobile.view;

import androidx.lifecycle.ViewModelProvider;

import com.raltemex.lib.feedback.FeedbackManager;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  @Override
  public void injectMembers(SearchActivity instance) {
    injectSchedulers(instance, schedulersProvider.get());
    injectFeedbackHelper(instance, feedbackHelperProvider.get());
    injectItemsController(instance, controllerFactoryProvider.get());
    injectLeanbackDetector(instance, leanbackDetectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so that the activity's fields can be set one at a time without a full injector, for
   * example when only the schedulers are needed.
   */
  public static void injectSchedulers(SearchActivity instance, AppSchedulers schedulers) {
    instance.appSchedulers = schedulers;
  }

  public static void injectFeedbackHelper(SearchActivity instance,
      FeedbackManager feedbackHelper) {
    instance.feedbackManager = feedbackHelper;
  }

  /**
   * The field receives the controller factory itself, not a controller, so the activity decides
   * when to create the items controller.
   */
  public static void injectItemsController(SearchActivity instance,
      ItemsEpoxyController.Factory factory) {
    instance.itemsControllerFactory = factory;
  }

  public static void injectLeanbackDetector(SearchActivity instance,
      UserLeanbackDetector detector) {
    instance.userLeanbackDetector = detector;
  }

  /**
   * Supplies the factory the activity can later hand to ViewModelProvider; no view model is
   * created during injection.
   */
  public static void injectViewModelFactory(SearchActivity instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public SearchActivityMembersInjector(Provider<AppSchedulers> schedulersProvider,
      Provider<FeedbackManager> feedbackHelperProvider,
      Provider<ItemsEpoxyController.Factory> controllerFactoryProvider,
      Provider<UserLeanbackDetector> leanbackDetectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.feedbackHelperProvider = feedbackHelperProvider;
    this.controllerFactoryProvider = controllerFactoryProvider;
    this.leanbackDetectorProvider = leanbackDetectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  private final Provider<AppSchedulers> schedulersProvider;

  private final Provider<FeedbackManager> feedbackHelperProvider;

  private final Provider<ItemsEpoxyController.Factory> controllerFactoryProvider;

  private final Provider<UserLeanbackDetector> leanbackDetectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Returns the injector typed as the MembersInjector interface so that callers depend on the
   * interface only.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<AppSchedulers> schedulersProvider,
      Provider<FeedbackManager> feedbackHelperProvider,
      Provider<ItemsEpoxyController.Factory> controllerFactoryProvider,
      Provider<UserLeanbackDetector> leanbackDetectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchActivityMembersInjector(schedulersProvider, feedbackHelperProvider, controllerFactoryProvider, leanbackDetectorProvider, viewModelFactoryProvider);
  }
}
