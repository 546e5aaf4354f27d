/*
 * Inflates the search screen, a LinearLayout root holding a toolbar, a search view and two
 * recycler views, and binds them. The constructor and rootView are private, so instances come only
 * from inflate or bind, and the root is reached through getRoot. bind checks the views in the
 * order toolbar, searchView, filters, items and throws at the first one missing.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;
import com.raltemex.app.feature.search.mobile.view.widget.SearchView;

/**
 * Binds the views of R.layout.search_activity.
 */
public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final EpoxyRecyclerView filters;

  @NonNull
  public final EpoxyRecyclerView items;

  private SearchActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull SearchView searchView, @NonNull EpoxyRecyclerView filters, @NonNull EpoxyRecyclerView items) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.filters = filters;
    this.items = items;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. Attaching is left to the flag
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception names exactly the view that stopped the search.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.filters;
      EpoxyRecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.items;
      EpoxyRecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise the cast throws ClassCastException after all
      // four views were found.
      return new SearchActivityBinding((LinearLayout) rootView, toolbar, searchView, filters, items);
    }
    // Reached only after a break, when id still names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
