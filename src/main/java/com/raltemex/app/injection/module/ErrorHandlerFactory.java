/*
 * Supplies ErrorMapper from two dependencies. Each get() pulls a Context and then an
 * AbTestsProvider and passes both to AppModule.provideErrorMapper. Both providers are queried on
 * every call, so any cost or scoping they carry applies to each request.
 */
package com.raltemex.app.injection.module;

import android.content.Context;

import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.error.ErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ErrorHandlerFactory implements Factory<ErrorMapper> {
    public final AppModule module;
    public final Provider<Context> contextProvider;
    public final Provider<AbTestsProvider> governorProvider;

    public ErrorHandlerFactory(AppModule module, Provider<Context> contextProvider, Provider<AbTestsProvider> governorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.governorProvider = governorProvider;
    }

    public static ErrorHandlerFactory create(AppModule module, Provider<Context> contextProvider, Provider<AbTestsProvider> governorProvider) {
        return new ErrorHandlerFactory(module, contextProvider, governorProvider);
    }

    /**
     * Dagger's provides check turns a null from provideErrorMapper into a NullPointerException
     * rather than injecting it.
     */
    public static ErrorMapper provideErrorHandler(AppModule module, Context context, AbTestsProvider governor) {
        return Preconditions.checkNotNullFromProvides(module.provideErrorMapper(context, governor));
    }

    @Override
    public ErrorMapper get() {
        return provideErrorHandler(module, contextProvider.get(), governorProvider.get());
    }
}
