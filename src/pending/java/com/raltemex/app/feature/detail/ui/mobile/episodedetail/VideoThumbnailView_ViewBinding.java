/*
 * Binds the video thumbnail view's cover image, play button, progress view and options button, and
 * releases them on unbind. The cover is typed as TargetDraweeView, so a layout that puts any
 * subclass of it under that id also binds.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodedetail;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.OptionsButton;
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.progress.ProgressView;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.PlayButton;
import com.raltemex.lib.utils.image.TargetDraweeView;

public final class VideoThumbnailView_ViewBinding implements Unbinder {
  private VideoThumbnailView target;

  @UiThread
  public VideoThumbnailView_ViewBinding(VideoThumbnailView target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", TargetDraweeView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.playBtn, "field 'playBtn'", PlayButton.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressView.class);
    // optionsBtn comes from R.id.btnOptions, whose words run in the other order. Like the lookups
    // above, this one throws when the id is missing or is not an OptionsButton.
    target.optionsBtn = Utils.findRequiredViewAsType(source, R.id.btnOptions, "field 'optionsBtn'", OptionsButton.class);
  }

  @Override
  public final void unbind() {
    VideoThumbnailView target = this.target;
    // Throws on a repeated unbind; the local copy lets the fields be cleared after this.target is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.playBtn = null;
    target.progressView = null;
    target.optionsBtn = null;
  }
}
