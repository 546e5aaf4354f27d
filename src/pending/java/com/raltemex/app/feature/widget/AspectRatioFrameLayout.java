/*
 * Forces a FrameLayout to a fixed aspect ratio read from XML attributes. onMeasure first measures
 * normally, then derives the height from the measured width, or the width from the measured height
 * when widthFromHeight is set, clamps the derived side to its optional min and max, and measures
 * again with both sides exact. The setters change bounds or layout params and request a new
 * layout.
 */
package com.raltemex.app.feature.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.raltemex.app.R;
import com.raltemex.lib.log.SMLog;

public final class AspectRatioFrameLayout extends FrameLayout {

    private static final String TAG = AspectRatioFrameLayout.class.getSimpleName();

    /**
     * A zero min or max means that bound is not applied.
     */
    private int minWidth;
    private int minHeight;
    private int maxWidth;
    private int maxHeight;
    /**
     * The ratio applies only when both are non-zero; neither has a setter, so a view built with
     * the one-argument constructor keeps the normal measure.
     */
    private int ratioWidth;
    private int ratioHeight;
    /**
     * Held as 0 or 1: 0 derives height from width, 1 derives width from height.
     */
    private int widthFromHeight;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are skipped in the layout editor preview, leaving every value at zero and the
        // ratio off.
        if (!isInEditMode() && attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioFrameLayout, 0, 0);

            try {
                minWidth = typedArray.getDimensionPixelSize(R.styleable.AspectRatioFrameLayout_minWidth, 0);
                minHeight = typedArray.getDimensionPixelSize(R.styleable.AspectRatioFrameLayout_minHeight, 0);
                maxWidth = typedArray.getDimensionPixelSize(R.styleable.AspectRatioFrameLayout_maxWidth, 0);
                maxHeight = typedArray.getDimensionPixelSize(R.styleable.AspectRatioFrameLayout_maxHeight, 0);

                ratioWidth = typedArray.getInt(R.styleable.AspectRatioFrameLayout_ratioWidth, 0);
                ratioHeight = typedArray.getInt(R.styleable.AspectRatioFrameLayout_ratioHeight, 0);

                // Any non-zero attribute value is normalized to 1, so onMeasure can compare
                // against exactly 0 and 1.
                widthFromHeight = typedArray.getInt(R.styleable.AspectRatioFrameLayout_widthFromHeight, 0) != 0 ? 1 : 0;
            } finally {
                typedArray.recycle();
            }
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;

        requestLayout();
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;

        requestLayout();
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;

        requestLayout();
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;

        requestLayout();
    }

    public void setHeight(int height) {
        // Layout params must already exist; they are changed in place rather than replaced.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;

        requestLayout();
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;

        requestLayout();
    }

    /**
     * Set height bounds.
     *
     * @param minHeight height will be not less than specified value
     * @param maxHeight height will be not larger than specified value
     */
    public void setHeightBounds(int minHeight, int maxHeight) {
        SMLog.v(false, "[%s]::[setHeightBounds]::[minHeight %d]::[maxHeight %d]", TAG, minHeight, maxHeight);

        this.minHeight = minHeight;
        this.maxHeight = maxHeight;

        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // use ratio only if it is needed (values are specified)
        if (ratioWidth == 0 || ratioHeight == 0) {
            return;
        }

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        SMLog.v(false, "[%s]::[onMeasure]::[compute: %d]::[height: %d]::[width: %d]", TAG, widthFromHeight, height, width);

        // no measure available
        if ((widthFromHeight == 0 && width == 0) || (widthFromHeight == 1 && height == 0)) {
            return;
        }

        int newHeight;
        int newWidth;

        if (widthFromHeight == 0) {
            newWidth = width;
            // Example: ratio 16:9 and width 1080 give 9 * 1080 / 16 = 607 after integer division;
            // minHeight 700 raises it to 700 and maxHeight 500 lowers it to 500, and because the
            // max is applied after the min, max wins when min exceeds it.
            newHeight = ratioHeight * width / ratioWidth;

            // height will be not less than minHeight
            if (minHeight != 0) {
                newHeight = Math.max(minHeight, newHeight);
            }

            // height will be not larger than maxHeight
            if (maxHeight != 0) {
                newHeight = Math.min(maxHeight, newHeight);
            }
        } else {
            newHeight = height;
            // Example: ratio 16:9 and height 360 give width 16 * 360 / 9 = 640, then minWidth and
            // maxWidth clamp it the same way.
            newWidth = ratioWidth * height / ratioHeight;

            // width will be not less than minWidth
            if (minWidth != 0) {
                newWidth = Math.max(minWidth, newWidth);
            }

            // width will be not larger than maxWidth
            if (maxWidth != 0) {
                newWidth = Math.min(maxWidth, newWidth);
            }
        }

        SMLog.v(false, "[%s]::[onMeasure]::[height: %d]::[width: %d]::[newHeight: %d]::[newWidth: %d]",
                TAG, height, width, newHeight, newWidth);

        // Measuring again with exact specs measures the children against the final size rather
        // than the first pass's size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));

        setMeasuredDimension(newWidth, newHeight);
    }

}
