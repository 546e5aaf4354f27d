/*
 * Looks up the left and right label TextViews inside an OverlayLabelView's layout and stores them
 * in the view's fields; unbind later clears those fields and the stored target, which makes the
 * binding single-use.
 */
package com.raltemex.app.feature.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;

/**
 * View binding
 */
public final class OverlayLabelView_ViewBinding implements Unbinder
{
    private OverlayLabelView target;

    @UiThread
    public OverlayLabelView_ViewBinding(OverlayLabelView target, View source)
    {
        this.target = target;

        target.leftLabel  = Utils.findRequiredViewAsType(source, R.id.labelLeft, "field 'leftLabel'", TextView.class);
        target.rightLabel = Utils.findRequiredViewAsType(source, R.id.labelRight, "field 'rightLabel'", TextView.class);
    }

    @Override
    public final void unbind()
    {
        OverlayLabelView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the fields is what makes a second unbind reach the
        // exception above.
        this.target = null;

        target.leftLabel  = null;
        target.rightLabel = null;
    }
}
