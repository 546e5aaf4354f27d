/*
 * Binds the view_episode_header layout: a ConstraintLayout root holding a DownloadButton, an
 * EpisodeTitleTextView, a PlayButton and a TextView for download state. inflate builds the tree
 * without attaching it, adds it to parent on request, and passes the root to bind. bind looks up
 * the four ids in order and throws a NullPointerException naming the first one missing.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadButton;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.episodetitle.EpisodeTitleTextView;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.PlayButton;

public final class ViewEpisodeHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names use camel case while the layout ids are download_btn, episode_title and play_btn;
   * bind maps each id to its field.
   */
  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final EpisodeTitleTextView episodeTitle;

  @NonNull
  public final PlayButton playBtn;

  @NonNull
  public final TextView txtDownloadState;

  public ViewEpisodeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadButton downloadBtn, @NonNull EpisodeTitleTextView episodeTitle,
      @NonNull PlayButton playBtn, @NonNull TextView txtDownloadState) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.episodeTitle = episodeTitle;
    this.playBtn = playBtn;
    this.txtDownloadState = txtDownloadState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpisodeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. With attachToParent true the root is added by hand
    // afterwards, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_episode_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpisodeHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The first missing view ends the search. For example, with both play_btn and
      // txtDownloadState absent, only play_btn is named.
      id = R.id.download_btn;
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.episode_title;
      EpisodeTitleTextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.play_btn;
      PlayButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.txtDownloadState;
      TextView txtDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadState == null) {
        break missingId;
      }

      // This requires a ConstraintLayout root. Another root type throws ClassCastException here,
      // after all four lookups have passed.
      return new ViewEpisodeHeaderBinding((ConstraintLayout) rootView, downloadBtn, episodeTitle,
          playBtn, txtDownloadState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
