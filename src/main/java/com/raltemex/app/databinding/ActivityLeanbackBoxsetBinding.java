/*
 * Binds the activity_leanback_boxset layout, whose ConstraintLayout root holds a progress bar, a
 * LbVerticalGridView and a title TextView, to final typed fields. inflate creates the hierarchy
 * and hands its root to bind, which resolves each child by id in a fixed order and either returns
 * a fully populated binding or throws for the first id it cannot find.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.lib.leanback.ui.LbVerticalGridView;

public final class ActivityLeanbackBoxsetBinding implements ViewBinding {
  /**
   * Whatever view bind was given, cast to ConstraintLayout; a different root type fails the cast
   * before any binding is built.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LbVerticalGridView rvBoxset;

  @NonNull
  public final TextView title;

  public ActivityLeanbackBoxsetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LbVerticalGridView rvBoxset,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvBoxset = rvBoxset;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeanbackBoxsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeanbackBoxsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent produce LayoutParams for the root while this method
    // controls attachment itself.
    View root = inflater.inflate(R.layout.activity_leanback_boxset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeanbackBoxsetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Order matters only for the error: with progressBar and title both absent, id is
    // R.id.progressBar when the block is left.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBoxset;
      LbVerticalGridView rvBoxset = ViewBindings.findChildViewById(rootView, id);
      if (rvBoxset == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityLeanbackBoxsetBinding((ConstraintLayout) rootView, progressBar, rvBoxset,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
