/*
 * Binds the fragment_leanback_new_my_lists layout to typed fields: four AssetsRowPagingView rows,
 * a progress bar, a NestedScrollView, a title and a plain View, all under a FrameLayout root.
 * inflate produces the view tree and passes it to bind, which looks up all eight children by id in
 * declaration order. Either every field is filled and non-null, or bind stops at the first absent
 * id and throws, so no partly bound instance is returned.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRowPagingView;

public final class FragmentLeanbackNewMyListsBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to FrameLayout; getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AssetsRowPagingView assetsRowContinueWatching;

  @NonNull
  public final AssetsRowPagingView assetsRowEvents;

  @NonNull
  public final AssetsRowPagingView assetsRowRecentlyWatched;

  @NonNull
  public final AssetsRowPagingView assetsRowWatchlist;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NestedScrollView scrollableContent;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so callers get no widget-specific methods without their own cast.
   */
  @NonNull
  public final View viewFocusHolder;

  /**
   * Takes views already resolved by bind; calling it directly skips the id checks, and the
   * non-null guarantee then rests on the caller.
   */
  public FragmentLeanbackNewMyListsBinding(@NonNull FrameLayout rootView,
      @NonNull AssetsRowPagingView assetsRowContinueWatching,
      @NonNull AssetsRowPagingView assetsRowEvents,
      @NonNull AssetsRowPagingView assetsRowRecentlyWatched,
      @NonNull AssetsRowPagingView assetsRowWatchlist, @NonNull ProgressBar progress,
      @NonNull NestedScrollView scrollableContent, @NonNull TextView title,
      @NonNull View viewFocusHolder) {
    this.rootView = rootView;
    this.assetsRowContinueWatching = assetsRowContinueWatching;
    this.assetsRowEvents = assetsRowEvents;
    this.assetsRowRecentlyWatched = assetsRowRecentlyWatched;
    this.assetsRowWatchlist = assetsRowWatchlist;
    this.progress = progress;
    this.scrollableContent = scrollableContent;
    this.title = title;
    this.viewFocusHolder = viewFocusHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeanbackNewMyListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from parent; when
    // attachToParent is true the root is added afterwards, and a null parent then throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_leanback_new_my_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeanbackNewMyListsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // The eight lookups run in the same order as the fields, and id is updated before each one so
    // that it names the view whose lookup just failed.
    missingId: {
      id = R.id.assetsRowContinueWatching;
      AssetsRowPagingView assetsRowContinueWatching = ViewBindings.findChildViewById(rootView, id);
      if (assetsRowContinueWatching == null) {
        break missingId;
      }

      id = R.id.assetsRowEvents;
      AssetsRowPagingView assetsRowEvents = ViewBindings.findChildViewById(rootView, id);
      if (assetsRowEvents == null) {
        break missingId;
      }

      id = R.id.assetsRowRecentlyWatched;
      AssetsRowPagingView assetsRowRecentlyWatched = ViewBindings.findChildViewById(rootView, id);
      if (assetsRowRecentlyWatched == null) {
        break missingId;
      }

      id = R.id.assetsRowWatchlist;
      AssetsRowPagingView assetsRowWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (assetsRowWatchlist == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrollableContent;
      NestedScrollView scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewFocusHolder;
      View viewFocusHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewFocusHolder == null) {
        break missingId;
      }

      return new FragmentLeanbackNewMyListsBinding((FrameLayout) rootView,
          assetsRowContinueWatching, assetsRowEvents, assetsRowRecentlyWatched,
          assetsRowWatchlist, progress, scrollableContent, title, viewFocusHolder);
    }
    // Example: a layout variant lacking scrollableContent and title breaks at scrollableContent,
    // the earlier of the two, and the message shows that resource name only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
