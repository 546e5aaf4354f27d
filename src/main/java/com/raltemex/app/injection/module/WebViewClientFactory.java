/*
 * Supplies a WebViewClient from AppModule.provideWebViewClient, which takes no arguments. get()
 * routes through the static provideInstance and keeps no instance.
 */
package com.raltemex.app.injection.module;

import android.webkit.WebViewClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewClientFactory implements Factory<WebViewClient> {
    public final AppModule module;

    public WebViewClientFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static WebViewClientFactory create(AppModule appModule) {
        return new WebViewClientFactory(appModule);
    }

    public static WebViewClient provideInstance(AppModule appModule) {
        // A null client from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(appModule.provideWebViewClient());
    }

    @Override
    public WebViewClient get() {
        return provideInstance(this.module);
    }
}
