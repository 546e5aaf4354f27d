/*
 * Supplies SinglePlayerIntentFactory objects to Dagger, each one built around the PipSupport from
 * a single provider.
 */
package com.raltemex.lib.singleplayer.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<SinglePlayerIntentFactory> {
    /**
     * A DeviceConfigFactory can serve here, because a Dagger Factory is itself a Provider of
     * PipSupport.
     */
    public final Provider<PipSupport> configProvider;

    public ProviderFactory(Provider<PipSupport> configProvider) {
        this.configProvider = configProvider;
    }
    public static ProviderFactory create(Provider<PipSupport> configProvider) {
        return new ProviderFactory(configProvider);
    }
    public static SinglePlayerIntentFactory newInstance(PipSupport config) {
        return new SinglePlayerIntentFactory(config);
    }
    @Override
    public SinglePlayerIntentFactory get() {
        return newInstance(this.configProvider.get());
    }
}
