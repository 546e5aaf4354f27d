/*
 * Builds the Cast SessionManager from AppModule.provideCastContext, passing it a Context, a
 * CastDetector and a provider of StubCastSessionManager. get() resolves the Context and the
 * CastDetector on every call. The stub provider is handed over still wrapped, so this factory
 * never creates a stub itself and leaves that choice to the module method. A null result throws
 * NullPointerException.
 */
package com.raltemex.app.injection.module;

import android.content.Context;

import com.raltemex.app.feature.cast.lib.CastDetector;
import com.raltemex.app.feature.cast.lib.StubCastSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CastContextFactory implements Factory<com.google.android.gms.cast.framework.SessionManager> {

    public final AppModule module;

    public final Provider<Context> contextProvider;

    public final Provider<CastDetector> castDetectorProvider;

    /**
     * Kept as a Provider and passed on unresolved, unlike the other two dependencies.
     */
    public final Provider<StubCastSessionManager> stubCastSessionManagerProvider;

    public CastContextFactory(AppModule appModule, Provider<Context> contextProvider, Provider<CastDetector> castDetectorProvider, Provider<StubCastSessionManager> stubCastSessionManagerProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.castDetectorProvider = castDetectorProvider;
        this.stubCastSessionManagerProvider = stubCastSessionManagerProvider;
    }

    @Override
    public com.google.android.gms.cast.framework.SessionManager get() {
        // Context is resolved before CastDetector, following Java's left-to-right argument order.
        return provideInstance(this.module, this.contextProvider.get(), this.castDetectorProvider.get(), this.stubCastSessionManagerProvider);
    }

    public static CastContextFactory create(AppModule appModule, Provider<Context> contextProvider, Provider<CastDetector> castDetectorProvider, Provider<StubCastSessionManager> stubCastSessionManagerProvider) {
        return new CastContextFactory(appModule, contextProvider, castDetectorProvider, stubCastSessionManagerProvider);
    }

    public static com.google.android.gms.cast.framework.SessionManager provideInstance(AppModule appModule, Context context, CastDetector castDetector, Provider<StubCastSessionManager> stubCastSessionManagerProvider) {
        return Preconditions.checkNotNullFromProvides(appModule.provideCastContext(context, castDetector, stubCastSessionManagerProvider));
    }
}
