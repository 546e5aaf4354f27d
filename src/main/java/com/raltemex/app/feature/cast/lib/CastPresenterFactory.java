/*
 * A Dagger Factory that makes a new CastService on each get() call from four providers: a Cast
 * SessionManager, the user session store, a CastConnectionObserver and the app schedulers.
 * create() wraps the providers, newInstance() builds from resolved values, and get() links the
 * two.
 */
package com.raltemex.app.feature.cast.lib;

import com.google.android.gms.cast.framework.SessionManager;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.CastConnectionObserver;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CastPresenterFactory implements Factory<CastService> {
    /**
     * Supplies the SessionManager, which newInstance passes to CastService as its castContext
     * argument.
     */
    public final Provider<SessionManager> contextProvider;
    public final Provider<UserSessionStore> sessionStoreProvider;
    /**
     * Supplies the CastConnectionObserver, passed as the third constructor argument.
     */
    public final Provider<CastConnectionObserver> playButtonProvider;
    public final Provider<AppSchedulers> schedulersProvider;

    public CastPresenterFactory(
            Provider<SessionManager> contextProvider,
            Provider<UserSessionStore> sessionStoreProvider,
            Provider<CastConnectionObserver> playButtonProvider,
            Provider<AppSchedulers> schedulersProvider
    ) {
        this.contextProvider = contextProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.playButtonProvider = playButtonProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static CastPresenterFactory create(
            Provider<SessionManager> contextProvider,
            Provider<UserSessionStore> sessionStoreProvider,
            Provider<CastConnectionObserver> playButtonProvider,
            Provider<AppSchedulers> schedulersProvider
    ) {
        return new CastPresenterFactory(contextProvider, sessionStoreProvider, playButtonProvider, schedulersProvider);
    }

    public static CastService newInstance(
            SessionManager castContext,
            UserSessionStore sessionStore,
            CastConnectionObserver playButtonObserver,
            AppSchedulers schedulers
    ) {
        return new CastService(castContext, sessionStore, playButtonObserver, schedulers);
    }

    @Override
    public CastService get() {
        // Providers are resolved in constructor argument order on every call, so two services
        // share a dependency only if a provider returns the same object.
        return newInstance(contextProvider.get(), sessionStoreProvider.get(), playButtonProvider.get(), schedulersProvider.get());
    }
}
