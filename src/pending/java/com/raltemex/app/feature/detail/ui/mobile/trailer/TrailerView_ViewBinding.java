/*
 * Butter Knife binding for TrailerView: finds the cover image as a TargetDraweeView and the play
 * button as a PlayButton by id in the source view, assigns both, and nulls them on unbind.
 */
package com.raltemex.app.feature.detail.ui.mobile.trailer;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.PlayButton;
import com.raltemex.lib.utils.image.TargetDraweeView;

public final class TrailerView_ViewBinding implements Unbinder {
  private TrailerView target;

  @UiThread
  public TrailerView_ViewBinding(TrailerView target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", TargetDraweeView.class);
    // Both lookups are required, so a layout missing imgCover or playBtn, or holding a view of
    // another type under those ids, throws here at bind time.
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.playBtn, "field 'playBtn'", PlayButton.class);
  }

  @Override
  public void unbind() {
    TrailerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind throws at the check above.
    this.target = null;

    target.imgCover = null;
    target.playBtn = null;
  }
}
