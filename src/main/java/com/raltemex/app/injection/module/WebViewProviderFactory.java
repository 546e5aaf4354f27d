/*
 * Lets the injection graph obtain a CookieHandler. get() resolves an InfoProvider and passes it,
 * with the module, to the static provideInstance, which forwards it to AppModule and throws
 * NullPointerException on a null result. Nothing is stored between calls.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.webview.CookieHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CookieHandler via AppModule.provideWebViewFactory with an InfoProvider; the bound type
 * is CookieHandler.
 */
public final class WebViewProviderFactory implements Factory<CookieHandler> {

    public final AppModule module;
    /**
     * Resolved only when get() runs, and again on every call.
     */
    public final Provider<InfoProvider> infoProviderProvider;

    public WebViewProviderFactory(AppModule appModule, Provider<InfoProvider> infoProviderProvider) {
        this.module = appModule;
        this.infoProviderProvider = infoProviderProvider;
    }

    public static CookieHandler provideInstance(AppModule appModule, InfoProvider infoProvider) {
        // Callable directly by code that already holds the module and an InfoProvider.
        return Preconditions.checkNotNullFromProvides(appModule.provideWebViewFactory(infoProvider));
    }

    public static WebViewProviderFactory create(AppModule appModule, Provider<InfoProvider> infoProviderProvider) {
        return new WebViewProviderFactory(appModule, infoProviderProvider);
    }

    @Override
    public CookieHandler get() {
        return provideInstance(this.module, this.infoProviderProvider.get());
    }
}
