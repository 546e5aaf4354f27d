/*
 * Binds the episode detail view: inflate adds the layout's children into the required parent and
 * binds that parent, so the root is the caller's container. bind looks up the description, title,
 * info, guideline and thumbnail by id in that order. A missing guideline leaves that field null,
 * while any other missing view throws a NullPointerException naming its id.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.VideoThumbnailView;

public final class ViewEpisodeDetailBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull TextView episodeDescription;

  public final @NonNull TextView episodeDetailTitle;

  public final @NonNull TextView episodeInfo;

  /**
   * Null when the layout has no view with id guidelineImage; callers must check before use.
   */
  public final @Nullable Guideline guideline;

  public final @NonNull VideoThumbnailView videoThumbnailView;

  public ViewEpisodeDetailBinding(@NonNull View rootView, @NonNull TextView episodeDescription,
      @NonNull TextView episodeDetailTitle, @NonNull TextView episodeInfo, @Nullable Guideline guideline,
      @NonNull VideoThumbnailView videoThumbnailView) {
    this.rootView = rootView;
    this.episodeDescription = episodeDescription;
    this.episodeDetailTitle = episodeDetailTitle;
    this.episodeInfo = episodeInfo;
    this.guideline = guideline;
    this.videoThumbnailView = videoThumbnailView;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull ViewEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is inflated into parent and cannot be inflated without
    // one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, and bind then searches parent for
    // them.
    inflater.inflate(R.layout.view_episode_detail, parent);
    return bind(parent);
  }

  public static @NonNull ViewEpisodeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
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

      // No null check: a missing guidelineImage still binds, and because id is reassigned before
      // the next break, that id never appears in an error.
      id = R.id.guidelineImage;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.videoThumbnailView;
      VideoThumbnailView videoThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailView == null) {
        break missingId;
      }

      // rootView is stored uncast, so any container type works; guideline may be null here.
      return new ViewEpisodeDetailBinding(rootView, episodeDescription, episodeDetailTitle, episodeInfo, guideline,
          videoThumbnailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
