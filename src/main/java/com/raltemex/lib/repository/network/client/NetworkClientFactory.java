/*
 * Dagger factory that builds ApiUrls from an InfoProvider. get() pulls the InfoProvider from its
 * Provider and returns a new ApiUrls on each call. create wraps a provider, and newInstance builds
 * from an InfoProvider that is passed in directly.
 */
package com.raltemex.lib.repository.network.client;

import com.raltemex.lib.info.InfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkClientFactory implements Factory<ApiUrls> {
    public final Provider<InfoProvider> infoProvider;

    public NetworkClientFactory(Provider<InfoProvider> infoProvider) {
        this.infoProvider = infoProvider;
    }

    @Override
    public ApiUrls get() {
        return newInstance(infoProvider.get());
    }

    public static NetworkClientFactory create(Provider<InfoProvider> infoProvider) {
        return new NetworkClientFactory(infoProvider);
    }

    public static ApiUrls newInstance(InfoProvider infoProvider) {
        return new ApiUrls(infoProvider);
    }
}
