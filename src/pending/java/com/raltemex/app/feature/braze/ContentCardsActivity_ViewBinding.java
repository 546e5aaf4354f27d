/*
 * Binds the content cards activity's Epoxy recycler view from the source view and clears that
 * reference on unbind.
 */
package com.raltemex.app.feature.braze;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;

public final class ContentCardsActivity_ViewBinding implements Unbinder {
  private ContentCardsActivity target;

  @UiThread
  public ContentCardsActivity_ViewBinding(ContentCardsActivity target, View source) {
    this.target = target;

    // Throws if R.id.recyclerView is missing from source or is not an EpoxyRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  public final void unbind() {
    ContentCardsActivity target = this.target;
    // this.target is nulled before the field, so a repeated unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
