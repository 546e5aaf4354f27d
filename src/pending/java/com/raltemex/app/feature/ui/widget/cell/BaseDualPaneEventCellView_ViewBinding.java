/*
 * Wires a BaseDualPaneEventCellView to nine child views of its inflated layout: the content and
 * loading containers, the background image, the title, subtitle and overlay texts, a progress bar,
 * the live indicator and the my-events image button. The constructor writes straight into the
 * target's fields, so those fields cannot be private. unbind clears them again exactly once, and
 * the class is not final, so a subclass binding can extend it.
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
public class BaseDualPaneEventCellView_ViewBinding implements Unbinder
{
    private BaseDualPaneEventCellView target;

    /**
     * Each lookup passes a description string that appears in the error thrown when the id is
     * missing or the view has another class, so a layout lacking any of these nine ids fails here
     * rather than later.
     */
    @UiThread
    public BaseDualPaneEventCellView_ViewBinding(BaseDualPaneEventCellView target, View source)
    {
        this.target = target;

        // contentView here and loadingView below are fetched with plain findRequiredView, so a
        // view of any class satisfies them.
        target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
        target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", TargetDraweeView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txtSubtitle, "field 'txtSubtitle'", TextView.class);
        target.txtOverlayLabel = Utils.findRequiredViewAsType(source, R.id.overlayLabel, "field 'txtOverlayLabel'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.liveIndicator = Utils.findRequiredViewAsType(source, R.id.liveIndicator, "field 'liveIndicator'", LiveIndicatorView.class);
        target.btnMyEvents = Utils.findRequiredViewAsType(source, R.id.btnMyEvents, "field 'btnMyEvents'", AppCompatImageButton.class);
        target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        BaseDualPaneEventCellView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentView = null;
        target.imgBackground = null;
        target.txtTitle = null;
        target.txtSubtitle = null;
        target.txtOverlayLabel = null;
        target.progressBar = null;
        target.liveIndicator = null;
        target.btnMyEvents = null;
        target.loadingView = null;
    }
}
