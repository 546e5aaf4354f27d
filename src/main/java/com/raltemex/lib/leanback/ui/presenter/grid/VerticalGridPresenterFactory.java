package com.raltemex.lib.leanback.ui.presenter.grid;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridPresenter;

import com.raltemex.lib.utils.platform.Platform;
import com.raltemex.lib.utils.platform.PlatformDependantFactory;

/**
 * {@link VerticalGridPresenter} factory.
 */
public class VerticalGridPresenterFactory {

    @NonNull
    private final PlatformDependantFactory<VerticalGridPresenter> factory;


    public VerticalGridPresenterFactory(@NonNull Platform platform) {
        // No SDK-specific providers are registered, so every platform falls back to
        // LollipopVerticalGridPresenter. Its empty constructor is checked here, so a missing one
        // fails at construction rather than on create().
        this.factory = PlatformDependantFactory.create(platform, LollipopVerticalGridPresenter.class);
    }

    @NonNull
    public static VerticalGridPresenterFactory newInstance() {
        return new VerticalGridPresenterFactory(Platform.getInstance());
    }

    /**
     * Tries to create an instance of {@link VerticalGridPresenter}.
     * Create a new one every time this method is called.
     *
     * @return {@link VerticalGridPresenter} suitable for current platform.
     */
    @NonNull
    @CheckResult
    public VerticalGridPresenter create() {
        return factory.create();
    }
}
