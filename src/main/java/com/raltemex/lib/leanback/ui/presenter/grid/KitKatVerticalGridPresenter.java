package com.raltemex.lib.leanback.ui.presenter.grid;

import androidx.leanback.widget.VerticalGridPresenter;

/**
 * Helper class for creating {@link VerticalGridPresenter}s with disabled shadows on devices with Kitkat.
 */
@SuppressWarnings("WeakerAccess")
public class KitKatVerticalGridPresenter extends VerticalGridPresenter {

    /**
     * Focus zoom factor 0 with the focus dimmer on; shadows are then turned off.
     */
    public KitKatVerticalGridPresenter() {
        super(0, true);

        setShadowEnabled(false);
    }
}
