/*
 * Binds the continue-watching views: an episode title, an info line, a description and a video
 * thumbnail. inflate adds the layout into a required parent and binds against parent, which
 * becomes rootView. bind works on any view that contains all four children. The binding only holds
 * references, so callers fill these views after obtaining it.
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

public final class ViewContinueWatchingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView episodeDescription;

  @NonNull
  public final TextView episodeDetailTitle;

  @NonNull
  public final TextView episodeInfo;

  /**
   * The view found under this id must be a VideoThumbnailView, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final VideoThumbnailView videoThumbnailView;

  public ViewContinueWatchingBinding(@NonNull View rootView,
      @NonNull TextView episodeDescription, @NonNull TextView episodeDetailTitle,
      @NonNull TextView episodeInfo, @NonNull VideoThumbnailView videoThumbnailView) {
    this.rootView = rootView;
    this.episodeDescription = episodeDescription;
    this.episodeDetailTitle = episodeDetailTitle;
    this.episodeInfo = episodeInfo;
    this.videoThumbnailView = videoThumbnailView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked because the inflated content is added into parent and parent is later bound as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater attaches the content to parent, so binding parent finds
    // the new children.
    inflater.inflate(R.layout.view_continue_watching, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewContinueWatchingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null leaves the block with id naming that view, and
    // the remaining views are skipped.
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

      id = R.id.videoThumbnailView;
      VideoThumbnailView videoThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailView == null) {
        break missingId;
      }

      return new ViewContinueWatchingBinding(rootView, episodeDescription, episodeDetailTitle,
          episodeInfo, videoThumbnailView);
    }
    // Looks up the failed id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
