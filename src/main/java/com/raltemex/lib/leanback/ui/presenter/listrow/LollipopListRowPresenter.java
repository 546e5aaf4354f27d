package com.raltemex.lib.leanback.ui.presenter.listrow;

import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.ListRowPresenter;

/**
 * Helper class for creating {@link ListRowPresenter}s with shadows enabled on devices with Lollipop and on.
 */
public class LollipopListRowPresenter extends ListRowPresenter {
    /**
     * Focus zoom factor 2 without the focus dimmer; shadows keep the superclass default.
     */
    public LollipopListRowPresenter() {
        super(FocusHighlight.ZOOM_FACTOR_MEDIUM, false);
    }
}
