package com.raltemex.lib.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.raltemex.lib.base.BaseFragment;

/**
 * Base fragment when using {@link ViewBoundViewModel}.
 * <p>
 * In {@code onCreate()} the arguments and saved instance state are passed to the view model, in {@code onActivityCreated()} it is
 * attached to the view.
 */
public abstract class ViewModelFragment<ViewModel extends ViewBoundViewModel> extends BaseFragment implements ViewContract {

    /**
     * Set by the member injector and first used in onAttach(), so injection must happen before
     * then.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public ViewModel viewModel;


    /**
     * @return view model class
     */
    public abstract Class<ViewModel> getViewModelClass();


    @Override
    public void finish() {
        // Finishes the host activity, not just this fragment. Does nothing when there is no
        // activity or it is already finishing.
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }


    @Override
    public void showErrorCode(int code) {
        Activity activity = getActivity();
        // The result code is set on the host activity before it finishes. Both steps are skipped
        // when there is no activity or it is finishing.
        if (activity != null && !activity.isFinishing()) {
            activity.setResult(code);
            activity.finish();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attached once the activity has been created, and detached again in onDestroyView().
        viewModel.attachView(this);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Obtained in onAttach() so the view model exists before onCreate(). It is scoped to this
        // fragment, not to the host activity.
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        viewModel = provider.get(getViewModelClass());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // check if view model was not yet made active (by another attached view)
        if (viewModel.isAttached()) {
            viewModel.onCreate(getArguments(), savedInstanceState);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view goes away here; the fragment and its view model may live on, for example
        // on the back stack.
        viewModel.attachView(null);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.onSaveState(outState);
    }
}
