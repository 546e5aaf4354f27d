/*
 * Butter Knife binding that, when constructed, finds four child views of source by id and stores
 * them in fields of the target view; unbind clears those fields again. findRequiredViewAsType
 * throws if an id is missing or the view has another type, so the layout must contain all four.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodedetail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;

public final class EpisodeDetailView_ViewBinding implements Unbinder {
  private EpisodeDetailView target;

  @UiThread
  public EpisodeDetailView_ViewBinding(EpisodeDetailView target, View source) {
    this.target = target;

    target.videoThumbnail = Utils.findRequiredViewAsType(source, R.id.videoThumbnailView, "field 'videoThumbnail'", VideoThumbnailView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.episodeDetailTitle, "field 'titleTv'", TextView.class);
    target.episodeInfoTv = Utils.findRequiredViewAsType(source, R.id.episodeInfo, "field 'episodeInfoTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.episodeDescription, "field 'descriptionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EpisodeDetailView target = this.target;
    if (target == null) {
      return;
    }
    // Clearing target first makes any repeated unbind return early at the null check.
    this.target = null;

    target.videoThumbnail = null;
    target.titleTv = null;
    target.episodeInfoTv = null;
    target.descriptionTv = null;
  }
}
