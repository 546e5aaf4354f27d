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

/**
 * Binding for view_episode_detail. Its views are inflated into a parent, which becomes the root.
 * guideline is the only optional view.
 */
public final class ViewEpisodeDetailBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull TextView description;

  public final @NonNull TextView title;

  public final @NonNull TextView info;

  /**
   * Null when the bound layout has no guidelineImage, so check it before use.
   */
  public final @Nullable Guideline guideline;

  public final @NonNull VideoThumbnailView videoThumbnail;

  public ViewEpisodeDetailBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull TextView title, @NonNull TextView info, @Nullable Guideline guideline,
      @NonNull VideoThumbnailView videoThumbnail) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
    this.info = info;
    this.guideline = guideline;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull ViewEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check rejects a null parent before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates into and attaches to parent, then binds parent itself as the root.
    inflater.inflate(R.layout.view_episode_detail, parent);
    return bind(parent);
  }

  public static @NonNull ViewEpisodeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.episodeDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.episodeDetailTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.episodeInfo;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.guidelineImage;
      // No null check here, and id is overwritten next. A missing guideline therefore never fails
      // binding or appears in the error.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.videoThumbnailView;
      VideoThumbnailView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      return new ViewEpisodeDetailBinding(rootView, description, title, info, guideline,
          videoThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
