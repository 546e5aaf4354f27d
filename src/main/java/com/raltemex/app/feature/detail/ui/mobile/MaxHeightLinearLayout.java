/*
 * Caps a LinearLayout's measured height at maxHeight by rewriting the height measure spec before
 * the normal measure; zero or a negative value means no cap.
 */
package com.raltemex.app.feature.detail.ui.mobile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout with programmable max height.
 */
public class MaxHeightLinearLayout extends LinearLayout {


    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = heightMeasureSpec;

        // With maxHeight 500, AT_MOST 800 becomes AT_MOST 500 and UNSPECIFIED becomes AT_MOST 500,
        // so shorter content stays shorter. EXACTLY 800 becomes EXACTLY 500, while EXACTLY 300
        // stays 300.
        if (maxHeight > 0) {
            final int hSize = MeasureSpec.getSize(heightMeasureSpec);
            final int hMode = MeasureSpec.getMode(heightMeasureSpec);

            switch (hMode){
                case MeasureSpec.AT_MOST:
                    height = MeasureSpec.makeMeasureSpec(Math.min(hSize, maxHeight), MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    height = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.EXACTLY:
                    height = MeasureSpec.makeMeasureSpec(Math.min(hSize, maxHeight), MeasureSpec.EXACTLY);
                    break;
            }
        }
        super.onMeasure(widthMeasureSpec, height);
    }

    /**
     * Requests layout so the new cap applies at the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    public int maxHeight;
}
