/*
 * Binds the kids episode view: inflate adds the layout's children into the caller's parent, then
 * bind looks up nine children by id. These are the download, play and upgrade buttons, a
 * background image in a card, a guideline, and three text views. Eight of the lookups are required
 * and throw a NullPointerException naming the first absent one; the guideline lookup alone may
 * fail.
 */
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
 * Binding for a merge layout, so the root is the parent the views were inflated into. guidelineImgBackground is
 * the only optional view.
 */
public final class MergeKidsEpisodeBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull DownloadButton btnDownload;

  public final @NonNull PlayButton btnPlay;

  public final @NonNull MaterialButton btnUpgradeToWatch;

  /**
   * Callers must null-check this field before use, since bind stores whatever the guideline lookup
   * returns.
   */
  public final @Nullable Guideline guidelineImgBackground;

  public final @NonNull GlideImageView imgBackground;

  public final @NonNull CardView layoutBackground;

  public final @NonNull TextView txtDownloadState;

  public final @NonNull TextView txtSubtitle;

  public final @NonNull TextView txtTitle;

  public MergeKidsEpisodeBinding(@NonNull View rootView, @NonNull DownloadButton btnDownload,
      @NonNull PlayButton btnPlay, @NonNull MaterialButton btnUpgradeToWatch,
      @Nullable Guideline guidelineImgBackground, @NonNull GlideImageView imgBackground,
      @NonNull CardView layoutBackground, @NonNull TextView txtDownloadState,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnPlay = btnPlay;
    this.btnUpgradeToWatch = btnUpgradeToWatch;
    this.guidelineImgBackground = guidelineImgBackground;
    this.imgBackground = imgBackground;
    this.layoutBackground = layoutBackground;
    this.txtDownloadState = txtDownloadState;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  /**
   * Uses the two-argument inflate, which attaches the inflated children to parent; a merge layout
   * requires this.
   */
  public static @NonNull MergeKidsEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because a merge layout cannot be inflated without a container; the message
    // names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_kids_episode_view, parent);
    // Binds parent itself, so the lookups search the container that the children were just added
    // to.
    return bind(parent);
  }

  public static @NonNull MergeKidsEpisodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error reports btnDownload
      // before any later id.
      id = R.id.btnDownload;
      DownloadButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      PlayButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnUpgradeToWatch;
      MaterialButton btnUpgradeToWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeToWatch == null) {
        break missingId;
      }

      // Not null-checked. A layout without this guidelineImgBackground still binds, and the field is left null.
      id = R.id.guidelineImgBackground;
      Guideline guidelineImgBackground = ViewBindings.findChildViewById(rootView, id);

      // id is reassigned before any break, so a missing guidelineImgBackground never appears in the error
      // message.
      id = R.id.imgBackground;
      GlideImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      CardView layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.txtDownloadState;
      TextView txtDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadState == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, so the container may be any View type;
      // guidelineImgBackground may be null here.
      return new MergeKidsEpisodeBinding(rootView, btnDownload, btnPlay,
          btnUpgradeToWatch, guidelineImgBackground, imgBackground, layoutBackground, txtDownloadState,
          txtSubtitle, txtTitle);
    }
    // id names the required lookup that broke out, for example R.id.txtTitle when only the title
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
