package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.OptionsButton;
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.progress.ProgressView;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.PlayButton;
import com.raltemex.lib.utils.image.GlideImageView;

/**
 * Binds the continue-watching thumbnail, inflated straight into its parent. All eight views are
 * required: the options button, two upgrade buttons, the card container, the cover image, the play
 * button, the progress view and the coming-soon text.
 */
public final class ViewVideoThumbnailContinueWatchingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final OptionsButton optionsButton;

  @NonNull
  public final MaterialButton upgradeButton;

  @NonNull
  public final MaterialButton upgradeIconButton;

  @NonNull
  public final CardView container;

  @NonNull
  public final GlideImageView coverImage;

  @NonNull
  public final PlayButton playButton;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView comingSoonText;

  public ViewVideoThumbnailContinueWatchingBinding(@NonNull View rootView,
      @NonNull OptionsButton optionsButton, @NonNull MaterialButton upgradeButton,
      @NonNull MaterialButton upgradeIconButton, @NonNull CardView container,
      @NonNull GlideImageView coverImage, @NonNull PlayButton playButton,
      @NonNull ProgressView progressView, @NonNull TextView comingSoonText) {
    this.rootView = rootView;
    this.optionsButton = optionsButton;
    this.upgradeButton = upgradeButton;
    this.upgradeIconButton = upgradeIconButton;
    this.container = container;
    this.coverImage = coverImage;
    this.playButton = playButton;
    this.progressView = progressView;
    this.comingSoonText = comingSoonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Children go into parent, which must be non-null. bind then runs against parent, so getRoot
   * returns that container rather than a new view.
   */
  @NonNull
  public static ViewVideoThumbnailContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_video_thumbnail_continue_watching, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoThumbnailContinueWatchingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in this order. If several views are absent, only the first one is named in the
    // exception, starting with btnOptions.
    missingId: {
      id = R.id.btnOptions;
      OptionsButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.btnUpgradeToWatch;
      MaterialButton upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      // The icon-only upgrade button has its own id. Both upgrade buttons must be in the layout
      // for bind to succeed.
      id = R.id.btnUpgradeToWatchIconOnly;
      MaterialButton upgradeIconButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeIconButton == null) {
        break missingId;
      }

      id = R.id.container;
      // A view with this id that is not a CardView fails with ClassCastException at this
      // assignment, rather than being reported as missing.
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgCover;
      GlideImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.playBtn;
      PlayButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.txtComingSoon;
      TextView comingSoonText = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonText == null) {
        break missingId;
      }

      return new ViewVideoThumbnailContinueWatchingBinding(rootView, optionsButton, upgradeButton,
          upgradeIconButton, container, coverImage, playButton, progressView, comingSoonText);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
