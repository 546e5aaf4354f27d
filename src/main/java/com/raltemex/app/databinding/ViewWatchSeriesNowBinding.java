/*
 * Binds the watch-series-now merge layout into a caller's container, exposing four text views and
 * a VideoThumbnailView. inflate adds the layout's children to the parent and binds that parent, so
 * rootView is the caller's container. bind requires all five views and throws with the resource
 * name of the first one it cannot find.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.VideoThumbnailView;

public final class ViewWatchSeriesNowBinding implements ViewBinding {
  /**
   * This is the container the merged children were added to, not a view declared in the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView episodeDescription;

  @NonNull
  public final TextView episodeDetailTitle;

  @NonNull
  public final TextView episodeInfo;

  @NonNull
  public final TextView txtWatchNow;

  @NonNull
  public final VideoThumbnailView videoThumbnailView;

  /**
   * Expects views already resolved under rootView; calling it directly skips the null checks that
   * bind performs.
   */
  public ViewWatchSeriesNowBinding(@NonNull View rootView,
      @NonNull TextView episodeDescription, @NonNull TextView episodeDetailTitle,
      @NonNull TextView episodeInfo, @NonNull TextView txtWatchNow,
      @NonNull VideoThumbnailView videoThumbnailView) {
    this.rootView = rootView;
    this.episodeDescription = episodeDescription;
    this.episodeDetailTitle = episodeDetailTitle;
    this.episodeInfo = episodeInfo;
    this.txtWatchNow = txtWatchNow;
    this.videoThumbnailView = videoThumbnailView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWatchSeriesNowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so a null parent is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This returns the parent itself once the children are attached; the return value is dropped,
    // and the parent is bound.
    inflater.inflate(R.layout.view_watch_series_now, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWatchSeriesNowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.episodeDescription;
      TextView episodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (episodeDescription == null) {
        break missingId;
      }

      id = R.id.episodeDetailTitle;
      TextView episodeDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeDetailTitle == null) {
        break missingId;
      }

      id = R.id.episodeInfo;
      TextView episodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (episodeInfo == null) {
        break missingId;
      }

      id = R.id.txtWatchNow;
      TextView txtWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (txtWatchNow == null) {
        break missingId;
      }

      // VideoThumbnailView is an app view class. A view with this id but a different class fails
      // at the assignment with ClassCastException rather than taking the missing-id path.
      id = R.id.videoThumbnailView;
      VideoThumbnailView videoThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailView == null) {
        break missingId;
      }

      return new ViewWatchSeriesNowBinding(rootView, episodeDescription, episodeDetailTitle,
          episodeInfo, txtWatchNow, videoThumbnailView);
    }
    // For example, if only txtWatchNow is missing, the three earlier lookups pass, and id still
    // holds R.id.txtWatchNow here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
