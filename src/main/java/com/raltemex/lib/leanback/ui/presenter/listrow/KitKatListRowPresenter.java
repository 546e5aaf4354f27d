package com.raltemex.lib.leanback.ui.presenter.listrow;

import androidx.leanback.widget.ListRowPresenter;

/**
 * Helper class for creating {@link ListRowPresenter}s with disabled shadows on devices with Kitkat.
 */
public class KitKatListRowPresenter extends ListRowPresenter {

    /**
     * Focus zoom factor 1 with the focus dimmer on; shadows are then turned off.
     */
    public KitKatListRowPresenter() {
        super(1, true);

        setShadowEnabled(false);
    }

    /**
     * Returning false turns off the default select effect for list rows.
     */
    @Override
    public boolean isUsingDefaultListSelectEffect() {
        return false;
    }
}
