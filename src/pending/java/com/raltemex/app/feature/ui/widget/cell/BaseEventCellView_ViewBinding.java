/*
 * Wires a BaseEventCellView to eleven child views of its inflated layout, adding a background
 * layout and a loading card to the usual image, texts, progress bar, live indicator and my-events
 * image button. The constructor fills the target's fields in one pass, and unbind nulls the same
 * eleven fields. The class is not final, so a view subclass with more views can use a binding that
 * extends this one.
 */
package com.raltemex.app.feature.ui.widget.cell;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;
import com.raltemex.lib.singleplayer.ui.LiveIndicatorView;
import com.raltemex.lib.utils.image.TargetDraweeView;

/**
 * View bindings
 */
public class BaseEventCellView_ViewBinding implements Unbinder
{
    private BaseEventCellView target;

    /**
     * Must be called with the view whose layout has already been inflated into source; any one of
     * the eleven ids being absent, or holding a view of another class, throws before the later
     * fields are set.
     */
    @UiThread
    public BaseEventCellView_ViewBinding(BaseEventCellView target, View source)
    {
        this.target = target;

        target.contentView       = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
        // layoutBackground and loadingCardView use plain findRequiredView, so only their presence
        // is checked.
        target.layoutBackground  = Utils.findRequiredView(source, R.id.layoutBackground, "field 'layoutBackground'");
        target.imgBackground     = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", TargetDraweeView.class);
        target.txtTitle          = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
        target.txtSubtitle       = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'txtSubtitle'", TextView.class);
        target.txtOverlayLabel   = Utils.findRequiredViewAsType(source, R.id.overlayLabel, "field 'txtOverlayLabel'", TextView.class);
        target.progressBar       = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.liveIndicator     = Utils.findRequiredViewAsType(source, R.id.liveIndicator, "field 'liveIndicator'", LiveIndicatorView.class);
        target.btnMyEvents       = Utils.findRequiredViewAsType(source, R.id.btnMyEvents, "field 'btnMyEvents'", AppCompatImageButton.class);
        target.loadingView       = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
        target.loadingCardView   = Utils.findRequiredView(source, R.id.loadingCardView, "field 'loadingCardView'");
    }

    /**
     * After the first call every field below is null, so any later use of them in the view finds
     * null; a second call throws.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        BaseEventCellView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentView       = null;
        target.layoutBackground  = null;
        target.imgBackground     = null;
        target.txtTitle          = null;
        target.txtSubtitle       = null;
        target.txtOverlayLabel   = null;
        target.progressBar       = null;
        target.liveIndicator     = null;
        target.btnMyEvents       = null;
        target.loadingView       = null;
        target.loadingCardView   = null;
    }
}
