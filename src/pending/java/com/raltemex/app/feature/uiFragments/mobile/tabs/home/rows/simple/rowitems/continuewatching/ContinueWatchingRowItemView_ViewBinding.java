/*
 * Wires the views of a continue-watching row item, from cover image through play button, into
 * ContinueWatchingRowItemView fields, and unbind nulls the same fields in one pass. Every lookup
 * is required, so a layout missing any id fails at bind time, and unbind throws if it is called
 * twice.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.PlayButton;
import com.raltemex.lib.utils.image.TargetDraweeView;

public final class ContinueWatchingRowItemView_ViewBinding implements Unbinder {

    private ContinueWatchingRowItemView target;

    @UiThread
    public ContinueWatchingRowItemView_ViewBinding(ContinueWatchingRowItemView target, View source) {
        this.target = target;

        // Field names differ from the layout ids: imgCover reads R.id.imgBackground, and the next
        // lookups map progress, txtTitle and txtSubtitle to viewProgress, title and subtitle, so
        // renaming an id means editing this mapping.
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgCover'", TargetDraweeView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.viewProgress, "field 'progress'", ProgressBar.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
        target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'txtSubtitle'", TextView.class);
        // The options button is typed as ImageView, so the layout may use any ImageView subclass
        // for it.
        target.btnOptions = Utils.findRequiredViewAsType(source, R.id.btnOptions, "field 'btnOptions'", ImageView.class);
        target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", PlayButton.class);
    }

    @Override
    public void unbind() {
        ContinueWatchingRowItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCover = null;
        target.progress = null;
        target.txtTitle = null;
        target.txtSubtitle = null;
        target.btnOptions = null;
        target.btnPlay = null;
    }
}
