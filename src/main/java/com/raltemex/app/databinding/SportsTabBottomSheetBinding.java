/*
 * Binds the sports tab bottom sheet, whose root is a MaxHeightLinearLayout holding an
 * EpoxyRecyclerView of filter options, a filters title text, and top and bottom gradient views.
 * inflate builds the layout without attaching it, adds it to a parent if asked, and binds the
 * root. bind resolves the four children by ID and throws a NullPointerException naming the first
 * missing one.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.mobile.MaxHeightLinearLayout;

public final class SportsTabBottomSheetBinding implements ViewBinding {
  @NonNull
  public final MaxHeightLinearLayout rootView;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final EpoxyRecyclerView filtersOptions;

  @NonNull
  public final TextView filtersTitle;

  @NonNull
  public final View topGradient;

  public SportsTabBottomSheetBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull View bottomGradient, @NonNull EpoxyRecyclerView filtersOptions,
      @NonNull TextView filtersTitle, @NonNull View topGradient) {
    this.rootView = rootView;
    this.bottomGradient = bottomGradient;
    this.filtersOptions = filtersOptions;
    this.filtersTitle = filtersTitle;
    this.topGradient = topGradient;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportsTabBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; when attachToParent is true
    // the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_sports_tab_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportsTabBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // IDs such as filters_options and filters_title are snake case in the layout while the fields
    // are camel case; the error message uses the resource name, so it shows the layout form, for
    // example id/filters_title.
    missingId: {
      id = R.id.bottomGradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.filters_options;
      EpoxyRecyclerView filtersOptions = ViewBindings.findChildViewById(rootView, id);
      if (filtersOptions == null) {
        break missingId;
      }

      id = R.id.filters_title;
      TextView filtersTitle = ViewBindings.findChildViewById(rootView, id);
      if (filtersTitle == null) {
        break missingId;
      }

      id = R.id.topGradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      // The cast to MaxHeightLinearLayout happens only after all four children are found, so a
      // missing child is reported before a root of the wrong type; both gradients are plain Views,
      // so swapping them here would still compile.
      return new SportsTabBottomSheetBinding((MaxHeightLinearLayout) rootView, bottomGradient,
          filtersOptions, filtersTitle, topGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
