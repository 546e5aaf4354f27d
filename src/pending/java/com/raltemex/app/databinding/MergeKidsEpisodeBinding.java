package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadButton;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.PlayButton;
import com.raltemex.lib.utils.image.GlideImageView;

/**
 * Binding for a merge layout, so the root is the parent the views were inflated into. guideline is
 * the only optional view.
 */
public final class MergeKidsEpisodeBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull DownloadButton downloadButton;

  public final @NonNull PlayButton playButton;

  public final @NonNull MaterialButton upgradeToWatchButton;

  /**
   * Null when the bound layout has no guidelineImgBackground, so check it before use.
   */
  public final @Nullable Guideline guideline;

  public final @NonNull GlideImageView backgroundImage;

  public final @NonNull CardView backgroundLayout;

  public final @NonNull TextView downloadStateText;

  public final @NonNull TextView subtitleText;

  public final @NonNull TextView titleText;

  public MergeKidsEpisodeBinding(@NonNull View rootView, @NonNull DownloadButton downloadButton,
      @NonNull PlayButton playButton, @NonNull MaterialButton upgradeToWatchButton,
      @Nullable Guideline guideline, @NonNull GlideImageView backgroundImage,
      @NonNull CardView backgroundLayout, @NonNull TextView downloadStateText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.playButton = playButton;
    this.upgradeToWatchButton = upgradeToWatchButton;
    this.guideline = guideline;
    this.backgroundImage = backgroundImage;
    this.backgroundLayout = backgroundLayout;
    this.downloadStateText = downloadStateText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull MergeKidsEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A merge layout must be inflated into a parent and attached. bind() then searches that same
    // parent.
    inflater.inflate(R.layout.merge_kids_episode_view, parent);
    return bind(parent);
  }

  public static @NonNull MergeKidsEpisodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btnDownload;
      DownloadButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      PlayButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.btnUpgradeToWatch;
      MaterialButton upgradeToWatchButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToWatchButton == null) {
        break missingId;
      }

      // Not null-checked. A layout without this guideline still binds, and the field is left null.
      id = R.id.guidelineImgBackground;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      // id is reassigned before any break, so a missing guideline never appears in the error
      // message.
      id = R.id.imgBackground;
      GlideImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      CardView backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.txtDownloadState;
      TextView downloadStateText = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateText == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // There is no cast on rootView, so any view type can host these children.
      return new MergeKidsEpisodeBinding(rootView, downloadButton, playButton,
          upgradeToWatchButton, guideline, backgroundImage, backgroundLayout, downloadStateText,
          subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
