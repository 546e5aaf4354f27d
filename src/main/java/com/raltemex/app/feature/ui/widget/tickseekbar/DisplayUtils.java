package com.raltemex.app.feature.ui.widget.tickseekbar;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dp and sp sizes to whole pixels for the given context, rounded to the nearest pixel.
 */
final class DisplayUtils {

    private DisplayUtils() {
    }

    static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }
}
