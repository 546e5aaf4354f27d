/*
 * Produces SupportEmailProvider instances backed by a UiConfigService. get() reads
 * repositoryProvider, which yields the UiConfigService, and passes it to newInstance, which
 * constructs a new SupportEmailProvider on each call.
 */
package com.raltemex.app.feature.feedback;

import com.raltemex.app.data.UiConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorReporterFactory implements Factory<SupportEmailProvider> {
    public final Provider<UiConfigService> repositoryProvider;

    public ErrorReporterFactory(Provider<UiConfigService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ErrorReporterFactory create(Provider<UiConfigService> repositoryProvider) {
        return new ErrorReporterFactory(repositoryProvider);
    }

    public static SupportEmailProvider newInstance(UiConfigService repository) {
        return new SupportEmailProvider(repository);
    }

    @Override
    public SupportEmailProvider get() {
        // Nothing is cached here, so any sharing depends on the provider.
        return newInstance(repositoryProvider.get());
    }
}
