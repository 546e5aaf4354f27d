/*
 * Wraps the activity_leanback_asset_detail layout, a FrameLayout root holding an error fragment
 * container, a progress bar and a LbVerticalGridView, in an object with one typed field per view.
 * Both inflate overloads funnel into bind, which looks up each child by id and either builds the
 * binding or throws naming the first view it cannot find, so callers get either a complete set of
 * non-null fields or an exception.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.lib.leanback.ui.LbVerticalGridView;

public final class ActivityLeanbackAssetDetailBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout; bind throws ClassCastException if the layout root
   * is any other type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView errorFragmentContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LbVerticalGridView rvDetail;

  public ActivityLeanbackAssetDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView errorFragmentContainer, @NonNull ProgressBar progress,
      @NonNull LbVerticalGridView rvDetail) {
    this.rootView = rootView;
    this.errorFragmentContainer = errorFragmentContainer;
    this.progress = progress;
    this.rvDetail = rvDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeanbackAssetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeanbackAssetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply LayoutParams; attachToParent true
    // needs a non-null parent because addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_leanback_asset_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeanbackAssetDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.errorFragmentContainer;
      FragmentContainerView errorFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorFragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvDetail;
      LbVerticalGridView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      return new ActivityLeanbackAssetDetailBinding((FrameLayout) rootView,
          errorFragmentContainer, progress, rvDetail);
    }
    // Example: if only rvDetail is absent, id holds R.id.rvDetail here and the message ends with
    // its resource name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
