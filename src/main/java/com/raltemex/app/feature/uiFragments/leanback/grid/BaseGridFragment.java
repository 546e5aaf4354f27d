/*
 * Base class for leanback vertical grids that are backed by a view-bound view model. onAttach
 * obtains the view model from a ViewModelProvider using the injected factory. onActivityCreated
 * attaches this fragment as the view, and onDestroyView detaches it. State saving is forwarded to
 * the view model. finish and showErrorCode close the host activity.
 */
package com.raltemex.app.feature.uiFragments.leanback.grid;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.lifecycle.ViewModelProvider;

import com.raltemex.lib.viewmodel.ViewBoundViewModel;
import com.raltemex.lib.viewmodel.ViewContract;

public abstract class BaseGridFragment<ViewModel extends ViewBoundViewModel>
    extends VerticalGridSupportFragment
    implements ViewContract {
  public ViewModel viewModel;
  /**
   * Must be injected before onAttach, because onAttach passes it to the ViewModelProvider.
   */
  public ViewModelProvider.Factory viewModelFactory;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The provider is scoped to this fragment, so a later attach gets the existing view model back
    // for as long as the fragment's ViewModelStore survives.
    viewModel = new ViewModelProvider(this, viewModelFactory).get(getViewModelClass());
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel.attachView(this);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (viewModel.isAttached()) {
      viewModel.onCreate(getArguments(), savedInstanceState);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    viewModel.onSaveState(outState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Passing null here makes the view model drop its reference to this fragment once the view is
    // gone.
    viewModel.attachView(null);
  }

  public abstract Class<ViewModel> getViewModelClass();

  @Override
  public void finish() {
    // Finishes the host activity, as ViewModelFragment does.
    Activity activity = getActivity();
    // Skips the call when the fragment has no host activity (getActivity() returns null) or when
    // the activity is already finishing.
    if (activity != null && !activity.isFinishing()) {
      activity.finish();
    }
  }

  @Override
  public void showErrorCode(int code) {
    // Sets the result code on the host activity and finishes it, as ViewModelFragment does.
    Activity activity = getActivity();
    if (activity != null && !activity.isFinishing()) {
      activity.setResult(code);
      activity.finish();
    }
  }
}
