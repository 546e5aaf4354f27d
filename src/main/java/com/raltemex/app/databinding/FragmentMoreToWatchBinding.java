/*
 * Wraps the inflated more-to-watch fragment layout and holds direct references to its two Epoxy
 * recycler views, so callers avoid repeated id lookups. inflate builds the view tree and passes it
 * to bind, which resolves the children once and returns an immutable holder. Only recyclerView
 * must be present; recyclerView2 may be absent.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;

public final class FragmentMoreToWatchBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * May be null because bind stores the lookup result without checking it, so test it before use.
   */
  @Nullable
  public final EpoxyRecyclerView recyclerView2;

  public FragmentMoreToWatchBinding(@NonNull View rootView,
      @NonNull EpoxyRecyclerView recyclerView, @Nullable EpoxyRecyclerView recyclerView2) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreToWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply the root's layout params; attaching happens
    // below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_more_to_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreToWatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // There is no null check here, so a missing recyclerView2 still produces a binding.
      id = R.id.recyclerView2;
      EpoxyRecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);

      return new FragmentMoreToWatchBinding(rootView, recyclerView, recyclerView2);
    }
    // Reached only through the break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
