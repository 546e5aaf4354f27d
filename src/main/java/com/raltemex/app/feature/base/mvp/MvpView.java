package com.raltemex.app.feature.base.mvp;

/**
 * Represents the MVP View from Model-View-Presenter.
 */
public interface MvpView {

}
