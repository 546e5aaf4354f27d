/*
 * Fills nine view fields of the vertical sports tab screen from one root view: a row selector
 * carousel, row and anchor Epoxy lists, the anchors container, the date and sport type buttons
 * with their enclosing layouts, and a close button. Unbind nulls the same nine fields in the same
 * order and can run once.
 */
package com.raltemex.app.feature.sports.vertical.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.row.CarouselView;

/**
 * A concrete butterknife binding.
 */
public final class VerticalSportsTabActivity_ViewBinding implements Unbinder {
  private VerticalSportsTabActivity target;

  @UiThread
  public VerticalSportsTabActivity_ViewBinding(VerticalSportsTabActivity target, View source) {
    this.target = target;

    target.rowSelectorCarouselView = Utils.findRequiredViewAsType(source, R.id.rowSelectorCarouselView, "field 'rowSelectorCarouselView'", CarouselView.class);
    // Several ids differ from their field names: rowItemsRecyclerView feeds rowItemsRv, anchorRv
    // feeds anchorsRv, and btnDateView and btnSportTypeView feed dateView and sportsView.
    target.rowItemsRv = Utils.findRequiredViewAsType(source, R.id.rowItemsRecyclerView, "field 'rowItemsRv'", EpoxyRecyclerView.class);
    // Uses the untyped lookup, so anchorsView stays a plain View and no cast check is made.
    target.anchorsView = Utils.findRequiredView(source, R.id.anchorsView, "field 'anchorsView'");
    target.anchorsRv = Utils.findRequiredViewAsType(source, R.id.anchorRv, "field 'anchorsRv'", EpoxyRecyclerView.class);
    target.btnDate = Utils.findRequiredViewAsType(source, R.id.btnDate, "field 'btnDate'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.btnDateView, "field 'dateView'", LinearLayout.class);
    target.btnSportType = Utils.findRequiredViewAsType(source, R.id.btnSportType, "field 'btnSportType'", TextView.class);
    target.sportsView = Utils.findRequiredViewAsType(source, R.id.btnSportTypeView, "field 'sportsView'", LinearLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    VerticalSportsTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowSelectorCarouselView = null;
    target.rowItemsRv = null;
    target.anchorsView = null;
    target.anchorsRv = null;
    target.btnDate = null;
    target.dateView = null;
    target.btnSportType = null;
    target.sportsView = null;
    target.btnClose = null;
  }
}
