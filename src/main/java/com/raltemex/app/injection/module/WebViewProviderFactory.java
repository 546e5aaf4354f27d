package com.raltemex.app.injection.module;

import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.webview.CookieHandler2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CookieHandler2 via AppModule.provideWebViewFactory with an InfoProvider; the bound type
 * is CookieHandler2.
 */
public final class WebViewProviderFactory implements Factory<CookieHandler2> {

    public final AppModule module;
    public final Provider<InfoProvider> infoProviderProvider;

    public WebViewProviderFactory(AppModule appModule, Provider<InfoProvider> infoProviderProvider) {
        this.module = appModule;
        this.infoProviderProvider = infoProviderProvider;
    }

    public static CookieHandler2 provideInstance(AppModule appModule, InfoProvider infoProvider) {
        return Preconditions.checkNotNullFromProvides(appModule.provideWebViewFactory(infoProvider));
    }

    public static WebViewProviderFactory create(AppModule appModule, Provider<InfoProvider> infoProviderProvider) {
        return new WebViewProviderFactory(appModule, infoProviderProvider);
    }

    @Override
    public CookieHandler2 get() {
        // The InfoProvider is looked up on each get() before the module is called.
        return provideInstance(this.module, this.infoProviderProvider.get());
    }
}
