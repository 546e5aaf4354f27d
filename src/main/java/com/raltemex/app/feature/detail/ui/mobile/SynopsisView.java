package com.raltemex.app.feature.detail.ui.mobile;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltemex.lib.pojo.catalogue.AssetNetwork;
import com.raltemex.lib.utils.OnSingleClickListener;

import kotlin.Unit;

/**
 * Text view with synopsis about given asset. This view can be expanded by clicking
 * on it, if necessary.
 */
public class SynopsisView extends AppCompatTextView {

    public SynopsisView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        configureTextStyle();
    }

    private Unit onViewClicked(final View view) {
        expandText();

        return Unit.INSTANCE;
    }

    /**
     * Sets the correct click listener depending on the number of lines the
     * description text inside the view can occupy.
     */
    private void updateEllipsisClickListener() {
        // getLayout() is null until the text has been laid out, and then the listener is left as
        // it was. Only the last line's ellipsis count shows whether the text was cut.
        Layout layout = getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0 && layout.getEllipsisCount(lines - 1) > 0) {
                setOnClickListener(new OnSingleClickListener(this::onViewClicked));
            } else {
                setOnClickListener(null);
            }
        }
    }

    /**
     * Animates maxLines from its current value to 100 over one second. Clearing the listener keeps
     * later taps from restarting the animation.
     */
    public final void expandText() {
        ObjectAnimator.ofInt(this, "maxLines", 100)
            .setDuration(1000)
            .start();

        setOnClickListener(null);
    }

    public final void configureTextStyle() {
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(6);
    }

    /**
     * A null asset leaves the previous text and listener in place. Resetting to six lines
     * collapses a view expanded earlier, and the check is posted so it runs after layout.
     */
    public void setAsset(@Nullable AssetNetwork content) {
        if (content != null) {
            String description = content.getDescription();
            setMaxLines(6);
            setText(description);
            post(this::updateEllipsisClickListener);
        }
    }
}
