/*
 * Binds the leanback search fragment, whose root is a NestedScrollView holding a LinearLayout
 * container, a leanback SearchBar and three AssetsRowPagingView rows. inflate builds the layout
 * unattached, optionally adds it to a parent, and passes the root to bind. bind finds each child
 * by ID in sequence and throws a NullPointerException naming the first one it cannot find.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.SearchBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRowPagingView;

public final class LeanbackSearchBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AssetsRowPagingView assetsRow;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AssetsRowPagingView eventsRow;

  @NonNull
  public final AssetsRowPagingView popularAssetsRow;

  /**
   * Same object as rootView; bind supplies the cast root for both.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SearchBar searchbar;

  public LeanbackSearchBinding(@NonNull NestedScrollView rootView,
      @NonNull AssetsRowPagingView assetsRow, @NonNull LinearLayout container,
      @NonNull AssetsRowPagingView eventsRow, @NonNull AssetsRowPagingView popularAssetsRow,
      @NonNull NestedScrollView scrollView, @NonNull SearchBar searchbar) {
    this.rootView = rootView;
    this.assetsRow = assetsRow;
    this.container = container;
    this.eventsRow = eventsRow;
    this.popularAssetsRow = popularAssetsRow;
    this.scrollView = scrollView;
    this.searchbar = searchbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeanbackSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only inflate form here, so callers always pass parent and the flag; when
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_leanback_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeanbackSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.assetsRow;
      AssetsRowPagingView assetsRow = ViewBindings.findChildViewById(rootView, id);
      if (assetsRow == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.eventsRow;
      AssetsRowPagingView eventsRow = ViewBindings.findChildViewById(rootView, id);
      if (eventsRow == null) {
        break missingId;
      }

      id = R.id.popularAssetsRow;
      AssetsRowPagingView popularAssetsRow = ViewBindings.findChildViewById(rootView, id);
      if (popularAssetsRow == null) {
        break missingId;
      }

      // Casting the root only after four lookups means a missing row or container is reported
      // before a root of the wrong type, which would fail here with a ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.searchbar;
      SearchBar searchbar = ViewBindings.findChildViewById(rootView, id);
      if (searchbar == null) {
        break missingId;
      }

      // assetsRow, eventsRow and popularAssetsRow share a type, so their positions must match the
      // constructor, or rows are swapped without any compile error.
      return new LeanbackSearchBinding((NestedScrollView) rootView, assetsRow, container, eventsRow,
          popularAssetsRow, scrollView, searchbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
