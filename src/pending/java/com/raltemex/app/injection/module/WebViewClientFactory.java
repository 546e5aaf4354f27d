package com.raltemex.app.injection.module;

import android.webkit.WebViewClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewClientFactory implements Factory<WebViewClient> {
    /**
     * Static access to AppModule.provideWebViewClient; no factory state is needed.
     */
    public static WebViewClient provideInstance(AppModule appModule) {
        return Preconditions.e(appModule.provideWebViewClient());
    }
}
