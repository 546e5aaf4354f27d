/*
 * Typed access to the downloads fragment layout: a SwipeRefreshLayout root wrapping an empty-state
 * ComposeView, a progress bar and an Epoxy recycler. Only the three-argument inflate is offered,
 * so callers always pass a parent, possibly null, and an attach flag. It inflates and then runs
 * bind, which checks the three children in order and throws naming the first missing ID.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;

public final class FragmentDownloadsBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ComposeView empty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Same object as rootView; bind assigns both from the root view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentDownloadsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ComposeView empty, @NonNull ProgressBar progressBar,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the SwipeRefreshLayout itself; attaching,
    // when asked for, happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_downloads_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty;
      ComposeView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The lookup ID is progressbar in lower case while the field is progressBar; renaming either
      // the layout ID or this constant must keep them matching.
      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root with no lookup; the cast throws a ClassCastException if the layout
      // root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentDownloadsBinding((SwipeRefreshLayout) rootView, empty, progressBar,
          recyclerView, swipeRefreshLayout);
    }
    // id here is the last ID assigned before the break, so the message names exactly the view that
    // was missing, for example the progressbar entry when only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
