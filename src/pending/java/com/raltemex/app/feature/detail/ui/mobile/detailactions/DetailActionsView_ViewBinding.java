/*
 * Binds the detail actions view's play, watchlist and download buttons from the source view and
 * clears them on unbind, which may be called once.
 */
package com.raltemex.app.feature.detail.ui.mobile.detailactions;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadButton;

public final class DetailActionsView_ViewBinding implements Unbinder {
  private DetailActionsView target;

  @UiThread
  public DetailActionsView_ViewBinding(DetailActionsView target, View source) {
    this.target = target;

    // Field and id names put their words in opposite order (playBtn comes from btnPlay, and so
    // on), so a rename must change both. Each lookup throws if its id is missing or of another
    // type.
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'playBtn'", AppCompatButton.class);
    target.watchlistBtn = Utils.findRequiredViewAsType(source, R.id.btnWatchlist, "field 'watchlistBtn'", AppCompatImageButton.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.btnDownload, "field 'downloadBtn'", DownloadButton.class);
  }

  @Override
  public final void unbind() {
    DetailActionsView target = this.target;
    // A second unbind throws here because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playBtn = null;
    target.watchlistBtn = null;
    target.downloadBtn = null;
  }
}
