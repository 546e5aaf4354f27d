/*
 * Binds the episode header view's play button, episode title text and download button, then clears
 * them on unbind. The binding holds its target only between construction and the single allowed
 * unbind.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadButton;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.episodetitle.EpisodeTitleTextView;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.PlayButton;

public final class EpisodeHeaderView_ViewBinding implements Unbinder {
  private EpisodeHeaderView target;

  @UiThread
  public EpisodeHeaderView_ViewBinding(EpisodeHeaderView target, View source) {
    this.target = target;

    // These ids use snake_case (play_btn, episode_title, download_btn), unlike the camelCase
    // fields they fill, and a missing or wrongly typed view throws.
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'playBtn'", PlayButton.class);
    target.episodeTitleTextView = Utils.findRequiredViewAsType(source, R.id.episode_title, "field 'episodeTitleTextView'", EpisodeTitleTextView.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.download_btn, "field 'downloadBtn'", DownloadButton.class);
  }

  @Override
  public final void unbind() {
    EpisodeHeaderView target = this.target;
    // A second unbind throws because the first set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playBtn = null;
    target.episodeTitleTextView = null;
    target.downloadBtn = null;
  }
}
