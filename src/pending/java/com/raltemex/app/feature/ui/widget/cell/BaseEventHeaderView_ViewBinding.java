/*
 * Wires a BaseEventHeaderView to eleven child views of its inflated layout: content and loading
 * views, a progress bar, the live indicator, an OverlayLabelView, title and subtitle texts,
 * background and logo images, and play and my-events buttons. Its ids partly differ from the cell
 * bindings, such as background and logo for the images. unbind clears the same fields once, and
 * the class is not final, so a subclass binding can extend it.
 */
package com.raltemex.app.feature.ui.widget.cell;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.OverlayLabelView;
import com.raltemex.lib.singleplayer.ui.LiveIndicatorView;
import com.raltemex.lib.utils.image.TargetDraweeView;

/**
 * View bindings
 */
public class BaseEventHeaderView_ViewBinding implements Unbinder
{
    private BaseEventHeaderView target;

    @UiThread
    public BaseEventHeaderView_ViewBinding(BaseEventHeaderView target, View source)
    {
        this.target = target;

        target.contentView     = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
        target.progressBar     = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.liveIndicator   = Utils.findRequiredViewAsType(source, R.id.liveIndicator, "field 'liveIndicator'", LiveIndicatorView.class);
        // The overlay label here is an OverlayLabelView rather than a TextView as in the cell
        // bindings, so the header layout must declare that class at R.id.overlayLabel.
        target.txtOverlayLabel = Utils.findRequiredViewAsType(source, R.id.overlayLabel, "field 'txtOverlayLabel'", OverlayLabelView.class);
        target.txtTitle        = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSubtitle     = Utils.findRequiredViewAsType(source, R.id.txtSubtitle, "field 'txtSubtitle'", TextView.class);
        target.imgBackground   = Utils.findRequiredViewAsType(source, R.id.background, "field 'imgBackground'", TargetDraweeView.class);
        target.imgLogo         = Utils.findRequiredViewAsType(source, R.id.logo, "field 'imgLogo'", TargetDraweeView.class);
        target.btnPlay         = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", AppCompatButton.class);
        // btnMyEvents is an AppCompatButton here, so a layout using an image button at this id
        // would fail the type check.
        target.btnMyEvents     = Utils.findRequiredViewAsType(source, R.id.btnMyEvents, "field 'btnMyEvents'", AppCompatButton.class);
        target.loadingView     = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    }

    /**
     * After the first call the stored target is null, so calling unbind again throws instead of
     * clearing a second time.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        BaseEventHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentView     = null;
        target.progressBar     = null;
        target.liveIndicator   = null;
        target.txtOverlayLabel = null;
        target.txtTitle        = null;
        target.txtSubtitle     = null;
        target.imgBackground   = null;
        target.imgLogo         = null;
        target.btnPlay         = null;
        target.btnMyEvents     = null;
        target.loadingView     = null;
    }
}
