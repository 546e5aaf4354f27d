/*
 * Binds an EpisodeView's cover image, number, title and description fields to child views found
 * under a source view, using ButterKnife's Unbinder contract. The constructor fills the fields at
 * once; unbind clears them along with the stored target so the view can be released.
 */
package com.raltemex.app.feature.detail.ui.mobile;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;
import com.raltemex.app.feature.image.TargetDraweeView;

public final class EpisodeView_ViewBinding implements Unbinder {
  private EpisodeView target;

  @UiThread
  public EpisodeView_ViewBinding(EpisodeView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type; the quoted field name
    // is used in that error message.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", TargetDraweeView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txtNumber, "field 'txtNumber'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    EpisodeView target = this.target;
    // After the first unbind the target is null, so any further call returns without doing
    // anything.
    if (target == null) {
      return;
    }
    this.target = null;

    target.imgCover = null;
    target.txtNumber = null;
    target.txtTitle = null;
    target.txtDescription = null;
  }
}
