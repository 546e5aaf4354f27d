package com.raltemex.lib.player.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Only shrinks one side to match the video's aspect ratio and never grows beyond what
 * super.onMeasure gave.
 */
public class VideoSurfaceView extends SurfaceView {

    /**
     * We do not allow too much deformation of the aspect ratio. If deformation is less than
     * 1% then possible deformation of the getMeasureWidth/Height is unnoticeable to human eye.
     */
    private static final float MAX_ASPECT_RATIO_DEFORMATION_PERCENT = 0.01f;

    private float videoAspectRatio;

    public VideoSurfaceView(Context context) {
        super(context);
        init();
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VideoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // setSecure exists only from API 17 on; older devices skip it and the surface is not
        // marked secure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setSecure(true);
        }
    }

    /**
     * Set video aspect ratio. Aspect ratio is video width / video height.
     * @param videoAspectRatio the aspect ratio of the video. videoWidth / videoHeight
     */
    public void setVideoWidthHeightRatio(float videoAspectRatio) {
        // Relayout happens only on a real change. A ratio of 0 switches off the correction in
        // onMeasure.
        if(this.videoAspectRatio != videoAspectRatio) {
            this.videoAspectRatio = videoAspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();

        // Zero means no ratio has been set, so the size measured by super is kept.
        if (videoAspectRatio != 0) {
            float viewAspectRatio = (float) viewWidth / (float) viewHeight;
            // This is the relative mismatch. A 1.78 video in a 1000x1000 view gives 0.78, too
            // wide, so the height drops to 561. A 0.5 video gives -0.5, so the width drops to 500.
            // Within ±1% nothing changes.
            double aspectDeformation = videoAspectRatio / viewAspectRatio - 1;
            if (aspectDeformation > MAX_ASPECT_RATIO_DEFORMATION_PERCENT) {
                viewHeight = (int) (viewWidth / videoAspectRatio);
            } else if (aspectDeformation < -MAX_ASPECT_RATIO_DEFORMATION_PERCENT) {
                viewWidth = (int) (viewHeight * videoAspectRatio);
            }
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }
}
