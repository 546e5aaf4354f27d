/*
 * Butter Knife binding for RecommendedAssetsView: looks up a RecyclerView, a ProgressBar and a
 * message TextView by id in the source view and stores them in the view's fields; unbind clears
 * all three and the target reference.
 */
package com.raltemex.app.feature.detail.ui.mobile.recommended;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;

public final class RecommendedAssetsView_ViewBinding implements Unbinder {
  private RecommendedAssetsView target;

  @UiThread
  public RecommendedAssetsView_ViewBinding(RecommendedAssetsView target, View source) {
    this.target = target;

    // The field name recyclerView differs from its id, recyclerViewRecommendations, so renaming
    // either side needs this line updated.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewRecommendations, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Required lookups throw when the id is absent, so a layout missing any of these views fails
    // at bind time.
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendedAssetsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind throws at the check above.
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.txtMessage = null;
  }
}
