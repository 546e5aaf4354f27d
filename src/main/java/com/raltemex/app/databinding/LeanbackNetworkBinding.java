/*
 * Binds the network screen layout activity_leanback_network, whose root is a ConstraintLayout
 * holding a progress bar, a vertical grid and a title. Both inflate overloads create the layout
 * detached, add it to a parent only on request, and pass its root to bind. bind finds the three
 * children by id and throws, naming the first one that is missing.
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

public final class LeanbackNetworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LbVerticalGridView rvNetwork;

  @NonNull
  public final TextView title;

  public LeanbackNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LbVerticalGridView rvNetwork,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvNetwork = rvNetwork;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeanbackNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeanbackNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the root can be added explicitly below.
    // A given parent is still used for layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_leanback_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeanbackNetworkBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so when the block is left, id names the first view that
    // was not found.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvNetwork;
      LbVerticalGridView rvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rvNetwork == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout. Any other type fails
      // here with ClassCastException, but only after all three children were found.
      return new LeanbackNetworkBinding((ConstraintLayout) rootView, progressBar, rvNetwork, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
