/*
 * List row presenter that fixes medium focus zoom and passes false as the second constructor flag.
 */
package com.raltemex.lib.leanback.ui.presenter.listrow;

import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.ListRowPresenter;

public class CustomListRowPresenter extends ListRowPresenter {

    public CustomListRowPresenter() {
        super(FocusHighlight.ZOOM_FACTOR_MEDIUM, false);
    }
}
