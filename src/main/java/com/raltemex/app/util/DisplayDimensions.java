/*
 * Derives layout sizes for card grids from the default display's width and three dimension
 * resources, all computed once in the constructor. contentWidth is the screen width minus the
 * start margin, and the card height follows from the column width at a fixed 1.78 width-to-height
 * ratio.
 */
package com.raltemex.app.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.raltemex.app.R;

public class DisplayDimensions {
    public final int contentWidth;
    public final int columnWidth;
    public final int cardHeight;

    public DisplayDimensions(final Context context) {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        final int width = size.x;
        final DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        final int leftMargin = context.getResources().getDimensionPixelSize(R.dimen.lb_browse_rows_margin_start);
        contentWidth = width - leftMargin;
        // minimal horizontal spacing between items
        final int columnSpan = context.getResources().getDimensionPixelSize(R.dimen.lb_browse_item_horizontal_spacing);
        // width of the collapsed side menu
        final int collapsedSidePaneWidth = context.getResources().getDimensionPixelSize(R.dimen.lb_home_side_menu_width_collapsed);
        // number of columns on the screen
        final float columns = 2.3f;
        // Example: with a width of 1920, spacing of 24 and a collapsed menu of 80, the result is
        // (1920 - 104) / 2.3 = 789.57, rounded to 790.
        final int cardWidth = Math.round((width - (columnSpan + collapsedSidePaneWidth)) / columns);
        // Integer division truncates here; continuing the example, (790 - 24) / 2 = 383.
        columnWidth = (cardWidth - columnSpan) / 2;
        final float widthHeightRatio = 1.78f;
        // This must run after columnWidth is assigned because getColumnWidth reads that field; in
        // the example, 383 / 1.78 = 215.2, which rounds to 215.
        cardHeight = Math.round(getColumnWidth() / widthHeightRatio);
    }

    public int getContentWidth() {
        return contentWidth;
    }

    /**
     * @return grid column width
     */
    public int getColumnWidth() {
        return columnWidth;
    }

}
