/*
 * Butter Knife binding that fills three fields of the target view from child views of source,
 * looked up by id, and nulls them again on unbind. A missing view or one of the wrong type makes
 * the constructor throw.
 */
package com.raltemex.app.feature.detail.ui.mobile.seasonselector;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;

public final class SeasonSelectorView_ViewBinding implements Unbinder {
  private SeasonSelectorView target;

  @UiThread
  public SeasonSelectorView_ViewBinding(SeasonSelectorView target, View source) {
    this.target = target;

    target.seasonsView = Utils.findRequiredViewAsType(source, R.id.seasonsView, "field 'seasonsView'", SeasonsView.class);
    target.episodeBucketsView = Utils.findRequiredViewAsType(source, R.id.episodeBucketsView, "field 'episodeBucketsView'",
        EpisodeBucketsView.class);
    target.txtEpisodes = Utils.findRequiredViewAsType(source, R.id.txtEpisodes, "field 'txtEpisodes'", TextView.class);
  }

  @Override
  public void unbind() {
    SeasonSelectorView target = this.target;
    if (target == null) {
      return;
    }
    // After this, further unbind calls stop at the null check above.
    this.target = null;

    target.seasonsView = null;
    target.episodeBucketsView = null;
    target.txtEpisodes = null;
  }
}
