/*
 * Binds the ConsentManagerProvider interface by asking AppModule.provideConsentManagerProvider to
 * turn a ConsentManagerProviderImpl into it. get() pulls the impl from its provider on each call
 * and passes it through the static provideInstance, which rejects a null result with a
 * NullPointerException.
 */
package com.raltemex.app.injection.module;

import com.raltemex.app.config.ConsentManagerProviderImpl;
import com.raltemex.lib.info.ConsentManagerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConsentManagerProviderFactory implements Factory<ConsentManagerProvider> {
    public final AppModule module;
    /**
     * Resolved lazily: no impl is requested until get() runs.
     */
    public final Provider<ConsentManagerProviderImpl> consentManagerProviderImplProvider;

    public ConsentManagerProviderFactory(AppModule appModule, Provider<ConsentManagerProviderImpl> consentManagerProviderImplProvider) {
        this.module = appModule;
        this.consentManagerProviderImplProvider = consentManagerProviderImplProvider;
    }

    @Override
    public ConsentManagerProvider get() {
        // There is no caching here; repeat calls go to the provider and the module again.
        return provideInstance(this.module, this.consentManagerProviderImplProvider.get());
    }

    public static ConsentManagerProviderFactory create(AppModule appModule, Provider<ConsentManagerProviderImpl> consentManagerProviderImplProvider) {
        return new ConsentManagerProviderFactory(appModule, consentManagerProviderImplProvider);
    }

    public static ConsentManagerProvider provideInstance(AppModule appModule, ConsentManagerProviderImpl consentManagerProviderImpl) {
        return Preconditions.checkNotNullFromProvides(appModule.provideConsentManagerProvider(consentManagerProviderImpl));
    }
}
