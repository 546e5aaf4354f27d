/*
 * Tracks an attached view plus a CompositeDisposable that each attachView replaces. detachView
 * acts only while a view is attached: it disposes the set and clears the view.
 */
package com.raltemex.app.feature.base.mvp;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseRxPresenter<V extends MvpView> {

  public V view;

  public CompositeDisposable disposables;

  public void attachView(V view) {
    // The container is renewed because a disposed CompositeDisposable immediately disposes
    // anything added to it later.
    this.disposables = new CompositeDisposable();
    this.view = view;
  }

  public void detachView() {
    if (!isViewAttached()) {
      return;
    }

    clearDisposables();

    view = null;
  }

  public final boolean isViewAttached() {
    return view != null;
  }

  @Nullable
  public V getView() {
    return view;
  }

  public void clearDisposables() {
    disposables.dispose();
  }
}
