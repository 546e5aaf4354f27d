/*
 * Builds list-row presenters through a PlatformDependantFactory that is set up once per instance.
 * KitKatListRowPresenter is passed as the base class, and LollipopListRowPresenter is registered
 * against 21. newInstance binds the factory to Platform.getInstance(), while the package-private
 * constructor accepts any Platform. Each create call is forwarded to that factory.
 */
package com.raltemex.lib.leanback.ui.presenter.listrow;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.leanback.widget.ListRowPresenter;

import com.raltemex.lib.utils.platform.Platform;
import com.raltemex.lib.utils.platform.PlatformDependantFactory;

/**
 * Creates instances of {@link ListRowPresenter}.
 * It creates proper version of the presenter depending on the platform (KitKat or Lollipop).
 */
public class ListRowPresenterFactory {

    @NonNull
    private final PlatformDependantFactory<ListRowPresenter> factory;

    ListRowPresenterFactory(@NonNull Platform platform) {
        this.factory = PlatformDependantFactory.create(
                platform,
                KitKatListRowPresenter.class
        ).register(
                21,
                LollipopListRowPresenter.class
        );
    }

    @NonNull
    public static ListRowPresenterFactory newInstance() {
        return new ListRowPresenterFactory(Platform.getInstance());
    }

    @CheckResult @NonNull
    public ListRowPresenter create() {
        return factory.create();
    }

}
