/*
 * Binds the leanback tab rows fragment: a FrameLayout root containing a ComposeView and a
 * TabRowsView. inflate builds the layout unattached, adds it to the parent only when
 * attachToParent is true, and binds the root. bind resolves both children by ID and throws a
 * NullPointerException naming whichever is found missing first.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.uiFragments.leanback.rows.TabRowsView;

public final class LeanbackTabRowsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TabRowsView tabRowsView;

  public LeanbackTabRowsBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView, @NonNull TabRowsView tabRowsView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.tabRowsView = tabRowsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeanbackTabRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, so the flag needs a parent.
    View root = inflater.inflate(R.layout.fragment_leanback_tab_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeanbackTabRowsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.tabRowsView;
      TabRowsView tabRowsView = ViewBindings.findChildViewById(rootView, id);
      if (tabRowsView == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout happens last, after both lookups succeed; a root of
      // another type throws ClassCastException here.
      return new LeanbackTabRowsBinding((FrameLayout) rootView, composeView, tabRowsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
