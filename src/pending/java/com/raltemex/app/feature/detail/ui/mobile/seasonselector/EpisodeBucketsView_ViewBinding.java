/*
 * Butter Knife binding for EpisodeBucketsView: assigns the episodes RecyclerView and the
 * txtEpisodes TextView found by id in the source view, and nulls both on unbind.
 */
package com.raltemex.app.feature.detail.ui.mobile.seasonselector;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;

public final class EpisodeBucketsView_ViewBinding implements Unbinder {
  private EpisodeBucketsView target;

  @UiThread
  public EpisodeBucketsView_ViewBinding(EpisodeBucketsView target, View source) {
    this.target = target;

    target.episodesRecyclerView = Utils.findRequiredViewAsType(source, R.id.episodesRecyclerView, "field 'episodesRecyclerView'", RecyclerView.class);
    // Each lookup is required and throws if its id is missing from source or the view is of
    // another type, so layout errors show up when binding.
    target.txtEpisodes = Utils.findRequiredViewAsType(source, R.id.txtEpisodes, "field 'txtEpisodes'", TextView.class);
  }

  @Override
  public void unbind() {
    EpisodeBucketsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.episodesRecyclerView = null;
    target.txtEpisodes = null;
  }
}
