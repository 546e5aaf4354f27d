package com.raltemex.lib.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.raltemex.lib.base.BaseActivity;

/**
 * Base activity when using {@link ViewBoundViewModel}.
 * <p>
 * In {@code onCreate()} the arguments and saved instance state are passed to the view model, in {@code onPostCreate()} it is attached
 * to the view.
 */
public abstract class ViewModelActivity<ViewModel extends ViewBoundViewModel> extends BaseActivity implements ViewContract {

    /**
     * Set by the member injector, so it must be public and assigned before onCreate() uses it.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public ViewModel viewModel;


    public ViewModel getViewModel() {
        return viewModel;
    }


    /**
     * @return view model class
     */
    public abstract Class<ViewModel> getViewModelClass();


    @Override
    public void showErrorCode(int code) {
        // The result code must be set before finish() for the caller to receive it.
        setResult(code);
        finish();
    }


    /**
     * Override this carefully. For attaching the view to the view model use {@code onPostCreate()}.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this activity, so the same view model instance comes back after a
        // configuration change.
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        viewModel = provider.get(getViewModelClass());

        // check if view model was not yet made active (by another attached view)
        if (viewModel.isAttached()) {
            // The view model gets the intent extras, or null when there is no intent or no extras.
            Bundle args = getIntent() != null ? getIntent().getExtras() : null;

            viewModel.onCreate(args, savedInstanceState);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching happens on every destroy, including configuration changes that the view model
        // itself survives.
        viewModel.attachView(null);
    }


    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate() has completed, so the view model only sees the view once the
        // subclass has set up its layout.
        viewModel.attachView(this);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view model writes after the base class, into the same bundle that onCreate() later
        // receives.
        viewModel.onSaveState(outState);
    }
}
