/*
 * Gives typed access to the views of the vertical sports tab layout, so callers need not look each
 * one up by id. Callers either use inflate, which builds the layout and then hands its root to
 * bind, or call bind on a root they already have. bind searches for seven required children in a
 * fixed order and returns a binding only when all are found, so a returned instance never holds a
 * null field. The root itself must be a ConstraintLayout because bind casts it.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;
import com.raltemex.app.feature.sports.view.widget.filter.NewFiltersView;
import com.raltemex.app.feature.ui.widget.row.CarouselView;

public final class ActivityVerticalSportsTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView anchorLabel;

  @NonNull
  public final EpoxyRecyclerView anchorRv;

  @NonNull
  public final ConstraintLayout anchorsView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final NewFiltersView filtersView;

  @NonNull
  public final EpoxyRecyclerView rowItemsRecyclerView;

  @NonNull
  public final CarouselView rowSelectorCarouselView;

  public ActivityVerticalSportsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anchorLabel, @NonNull EpoxyRecyclerView anchorRv,
      @NonNull ConstraintLayout anchorsView, @NonNull ImageButton btnClose,
      @NonNull NewFiltersView filtersView, @NonNull EpoxyRecyclerView rowItemsRecyclerView,
      @NonNull CarouselView rowSelectorCarouselView) {
    this.rootView = rootView;
    this.anchorLabel = anchorLabel;
    this.anchorRv = anchorRv;
    this.anchorsView = anchorsView;
    this.btnClose = btnClose;
    this.filtersView = filtersView;
    this.rowItemsRecyclerView = rowItemsRecyclerView;
    this.rowSelectorCarouselView = rowSelectorCarouselView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerticalSportsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerticalSportsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater create the root's layout
    // params from parent without adding it. Attaching is done separately so bind still receives
    // the layout root rather than parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vertical_sports_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerticalSportsTabBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id names
    // that view. For example, if anchorLabel is found but anchorRv is not, id equals R.id.anchorRv
    // and the later views are never searched.
    missingId: {
      id = R.id.anchorLabel;
      TextView anchorLabel = ViewBindings.findChildViewById(rootView, id);
      if (anchorLabel == null) {
        break missingId;
      }

      id = R.id.anchorRv;
      EpoxyRecyclerView anchorRv = ViewBindings.findChildViewById(rootView, id);
      if (anchorRv == null) {
        break missingId;
      }

      id = R.id.anchorsView;
      ConstraintLayout anchorsView = ViewBindings.findChildViewById(rootView, id);
      if (anchorsView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.filtersView;
      NewFiltersView filtersView = ViewBindings.findChildViewById(rootView, id);
      if (filtersView == null) {
        break missingId;
      }

      id = R.id.rowItemsRecyclerView;
      EpoxyRecyclerView rowItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rowItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.rowSelectorCarouselView;
      CarouselView rowSelectorCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (rowSelectorCarouselView == null) {
        break missingId;
      }

      // A root of any other type would throw ClassCastException at this cast.
      return new ActivityVerticalSportsTabBinding((ConstraintLayout) rootView, anchorLabel, anchorRv,
          anchorsView, btnClose, filtersView, rowItemsRecyclerView, rowSelectorCarouselView);
    }
    // Turns the numeric id into its resource name so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
