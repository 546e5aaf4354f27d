/*
 * MVP view that receives CastTracks states through showState.
 */
package com.raltemex.app.feature.cast.lib;

import androidx.annotation.NonNull;

import com.raltemex.app.feature.base.mvp.MvpView;

public interface CastView extends MvpView {
  void showState(@NonNull CastTracks state);
}
