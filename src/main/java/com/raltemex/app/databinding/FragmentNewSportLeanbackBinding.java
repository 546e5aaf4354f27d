/*
 * Holds typed references to the fragment_new_sport_leanback layout: a FrameLayout root with a
 * filtersFragment FrameLayout and an LbVerticalGridView. Only the three-argument inflate exists,
 * so callers must pass a parent and an attach flag. inflate delegates to bind, which requires both
 * children and throws naming the first one absent.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.lib.leanback.ui.LbVerticalGridView;

public final class FragmentNewSportLeanbackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout filtersFragment;

  @NonNull
  public final LbVerticalGridView rvSports;

  public FragmentNewSportLeanbackBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout filtersFragment, @NonNull LbVerticalGridView rvSports) {
    this.rootView = rootView;
    this.filtersFragment = filtersFragment;
    this.rvSports = rvSports;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSportLeanbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params, but attached only by the addView below when
    // attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_sport_leanback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSportLeanbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before rvSports, so filtersFragment is the one reported when both are absent.
      id = R.id.filtersFragment;
      FrameLayout filtersFragment = ViewBindings.findChildViewById(rootView, id);
      if (filtersFragment == null) {
        break missingId;
      }

      id = R.id.rvSports;
      LbVerticalGridView rvSports = ViewBindings.findChildViewById(rootView, id);
      if (rvSports == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentNewSportLeanbackBinding((FrameLayout) rootView, filtersFragment, rvSports);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
