/*
 * Binds the continue-watching thumbnail merge layout to typed fields for its options button, two
 * upgrade buttons, card container, cover image, play button, progress view and coming-soon text.
 * inflate merges the layout's children into the caller's parent and binds against that parent, so
 * rootView is that container. bind looks up all eight views in the listed order and requires every
 * one, including both upgrade buttons. The first id it cannot find is reported by resource name in
 * a NullPointerException.
 */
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

public final class ViewVideoThumbnailContinueWatchingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final OptionsButton btnOptions;

  @NonNull
  public final MaterialButton btnUpgradeToWatch;

  @NonNull
  public final MaterialButton btnUpgradeToWatchIconOnly;

  @NonNull
  public final CardView container;

  @NonNull
  public final GlideImageView imgCover;

  @NonNull
  public final PlayButton playBtn;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView txtComingSoon;

  /**
   * Arguments follow field order, and btnUpgradeToWatch and btnUpgradeToWatchIconOnly share a
   * type, so swapping them would compile but bind each field to the other button.
   */
  public ViewVideoThumbnailContinueWatchingBinding(@NonNull View rootView,
      @NonNull OptionsButton btnOptions, @NonNull MaterialButton btnUpgradeToWatch,
      @NonNull MaterialButton btnUpgradeToWatchIconOnly, @NonNull CardView container,
      @NonNull GlideImageView imgCover, @NonNull PlayButton playBtn,
      @NonNull ProgressView progressView, @NonNull TextView txtComingSoon) {
    this.rootView = rootView;
    this.btnOptions = btnOptions;
    this.btnUpgradeToWatch = btnUpgradeToWatch;
    this.btnUpgradeToWatchIconOnly = btnUpgradeToWatchIconOnly;
    this.container = container;
    this.imgCover = imgCover;
    this.playBtn = playBtn;
    this.progressView = progressView;
    this.txtComingSoon = txtComingSoon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoThumbnailContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check turns a null parent into a NullPointerException with the message parent
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the merged children to it, which is what lets
    // bind use parent as the root.
    inflater.inflate(R.layout.view_video_thumbnail_continue_watching, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoThumbnailContinueWatchingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnOptions;
      OptionsButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btnUpgradeToWatch;
      MaterialButton btnUpgradeToWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeToWatch == null) {
        break missingId;
      }

      // Both upgrade buttons are required here, so a layout lacking the icon-only button fails
      // binding even if the full button exists.
      id = R.id.btnUpgradeToWatchIconOnly;
      MaterialButton btnUpgradeToWatchIconOnly = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeToWatchIconOnly == null) {
        break missingId;
      }

      // The view with id container is a CardView found below rootView, so it is a separate view
      // from the root.
      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgCover;
      GlideImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.playBtn;
      PlayButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The coming-soon text is the last lookup. For example, if only it is absent, the seven
      // earlier views are found and the exception names txtComingSoon's resource.
      id = R.id.txtComingSoon;
      TextView txtComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (txtComingSoon == null) {
        break missingId;
      }

      return new ViewVideoThumbnailContinueWatchingBinding(rootView, btnOptions, btnUpgradeToWatch,
          btnUpgradeToWatchIconOnly, container, imgCover, playBtn, progressView, txtComingSoon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
