/*
 * Connects a CastView to a CastTracksModel that the constructor builds from the repository,
 * schedulers, track selector and session manager. Attaching the view attaches the model, and
 * detaching the view detaches it. subscribeToState does nothing unless the model is attached;
 * otherwise it sends each CastTracks to the view's showState and prints errors.
 */
package com.raltemex.app.feature.cast.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.framework.SessionManager;
import com.raltemex.app.data.AssetRepository;
import com.raltemex.app.feature.base.mvp.BasePresenter;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

public class CastPresenter extends BasePresenter<CastView> {

  public final CastController controller;

  public CastPresenter(
      AssetRepository assetRepository,
      AppSchedulers appSchedulers,
      ActiveTracksSelector tracksSelector,
      SessionManager castContext) {
    super(CastView.class);
    this.controller = new CastTracksModel(assetRepository, appSchedulers, tracksSelector,
        castContext);
  }

  @Override
  public void onViewDetached() {
    if (controller.isAttached()) {
      controller.detach();
    }
  }

  public void subscribeToState() {
    if (!controller.isAttached()) {
      return;
    }
    // If this runs before onViewAttached, the early return above means nothing is subscribed.
    controller.subscribe(this::deliverState, CastPresenter::logError);
  }

  private void deliverState(CastTracks cast) {
    getView().showState(cast);
  }

  public static void logError(Throwable t) {
    t.printStackTrace();
  }

  @Override
  public void onViewAttached(@NonNull CastView castView) {
    controller.attach();
  }
}
