/*
 * Subclass of the leanback vertical grid presenter that fixes medium zoom on focus, with the
 * second constructor flag set to true.
 */
package com.raltemex.lib.leanback.ui.presenter.grid;

import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.VerticalGridPresenter;

public class LollipopVerticalGridPresenter extends VerticalGridPresenter {

    public LollipopVerticalGridPresenter() {
        super(FocusHighlight.ZOOM_FACTOR_MEDIUM, true);
    }
}
