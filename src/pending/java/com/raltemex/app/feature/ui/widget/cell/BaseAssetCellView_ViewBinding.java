/*
 * Wires a BaseAssetCellView to seven child views of its inflated layout: the content and loading
 * ConstraintLayouts, the background image, the title, the live indicator and two card views. The
 * constructor must run after the layout is inflated into source, since each lookup throws if its
 * id is absent or holds another view type. unbind reverses the work once, and the class is not
 * final, so a subclass binding can add its own fields.
 */
package com.raltemex.app.feature.ui.widget.cell;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;
import com.raltemex.lib.singleplayer.ui.LiveIndicatorView;
import com.raltemex.lib.utils.image.TargetDraweeView;

/**
 * View bindings
 */
public class BaseAssetCellView_ViewBinding implements Unbinder
{
    private BaseAssetCellView target;

    @UiThread
    public BaseAssetCellView_ViewBinding(BaseAssetCellView target, View source)
    {
        this.target = target;

        target.contentView      = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", ConstraintLayout.class);
        target.imgBackground    = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", TargetDraweeView.class);
        target.titleTv          = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.liveIndicator    = Utils.findRequiredViewAsType(source, R.id.liveIndicator, "field 'liveIndicator'", LiveIndicatorView.class);
        // Plain findRequiredView is used for the two card views, so they are only checked for
        // presence and get no type check.
        target.cardView         = Utils.findRequiredView(source, R.id.cardView, "field 'cardView'");
        target.loadingView      = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", ConstraintLayout.class);
        target.loadingCardView  = Utils.findRequiredView(source, R.id.loadingCardView, "field 'loadingCardView'");
    }

    /**
     * A subclass binding that overrides this must call super.unbind() so the base fields are
     * released as well.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        BaseAssetCellView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentView      = null;
        target.imgBackground    = null;
        target.titleTv          = null;
        target.liveIndicator    = null;
        target.cardView         = null;
        target.loadingView      = null;
        target.loadingCardView  = null;
    }
}
