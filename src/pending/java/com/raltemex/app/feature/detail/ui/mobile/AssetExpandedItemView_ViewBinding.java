/*
 * Binds the expanded item view's thumbnail and its title, episode info and description text views,
 * then drops them on unbind. unbind is marked @CallSuper on this non-final class, so an overriding
 * subclass must chain to it.
 */
package com.raltemex.app.feature.detail.ui.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.VideoThumbnailView;

public class AssetExpandedItemView_ViewBinding implements Unbinder {
  private AssetExpandedItemView target;

  @UiThread
  public AssetExpandedItemView_ViewBinding(AssetExpandedItemView target, View source) {
    this.target = target;

    // Field names differ from ids here: videoThumbnail comes from videoThumbnailView, titleTv from
    // episodeDetailTitle, episodeInfoTv from episodeInfo and descriptionTv from
    // episodeDescription. A missing or wrongly typed id throws.
    target.videoThumbnail = Utils.findRequiredViewAsType(source, R.id.videoThumbnailView, "field 'videoThumbnail'", VideoThumbnailView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.episodeDetailTitle, "field 'titleTv'", TextView.class);
    target.episodeInfoTv = Utils.findRequiredViewAsType(source, R.id.episodeInfo, "field 'episodeInfoTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.episodeDescription, "field 'descriptionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetExpandedItemView target = this.target;
    // Throws on a second call, because this.target is nulled below before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoThumbnail = null;
    target.titleTv = null;
    target.episodeInfoTv = null;
    target.descriptionTv = null;
  }
}
