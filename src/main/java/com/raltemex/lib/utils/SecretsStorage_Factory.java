/*
 * Supplies SecretsStorage objects to Dagger, building each one from the InfoProvider handed out by
 * a single provider.
 */
package com.raltemex.lib.utils;

import com.raltemex.lib.info.InfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new instance of {@link SecretsStorage}.
 */
public final class SecretsStorage_Factory implements Factory<SecretsStorage> {

    /**
     * This field is a Provider wrapping InfoProvider, not an InfoProvider itself, so get() must
     * resolve it before construction.
     */
    private final Provider<InfoProvider> infoProvider;

    public SecretsStorage_Factory(Provider<InfoProvider> infoProvider) {
        this.infoProvider = infoProvider;
    }

    public static SecretsStorage_Factory create(Provider<InfoProvider> infoProvider) {
        return new SecretsStorage_Factory(infoProvider);
    }

    public static SecretsStorage newInstance(InfoProvider infoProvider) {
        return new SecretsStorage(infoProvider);
    }

    @Override
    public SecretsStorage get() {
        // The provider is resolved again on every call, so each SecretsStorage is new.
        return newInstance(infoProvider.get());
    }
}
