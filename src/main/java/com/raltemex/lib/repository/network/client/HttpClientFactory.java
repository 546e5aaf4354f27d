/*
 * Dagger factory for an HttpCacheEvictor around an OkHttp Cache. get() reads the cache provider
 * and builds a new evictor on each call, and newInstance does the same from a given cache.
 */
package com.raltemex.lib.repository.network.client;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpClientFactory implements Factory<HttpCacheEvictor> {
    public final Provider<okhttp3.Cache> cacheProvider;

    public HttpClientFactory(Provider<okhttp3.Cache> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    @Override
    public HttpCacheEvictor get() {
        return newInstance(cacheProvider.get());
    }

    public static HttpClientFactory create(Provider<okhttp3.Cache> cacheProvider) {
        return new HttpClientFactory(cacheProvider);
    }

    public static HttpCacheEvictor newInstance(okhttp3.Cache cache) {
        return new HttpCacheEvictor(cache);
    }
}
