/*
 * Builds a WebViewLinkLauncher from a Context provider and a WebViewIntentFactory provider; get()
 * resolves both on each call and hands them to newInstance, so every call returns a new launcher.
 */
package com.raltemex.app.feature.singlePlayer;

import android.content.Context;

import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SinglePlayerHelperFactory implements Factory<WebViewLinkLauncher> {
    public final Provider<Context> contextProvider;
    public final Provider<WebViewIntentFactory> webViewProvider;

    public SinglePlayerHelperFactory(Provider<Context> contextProvider, Provider<WebViewIntentFactory> webViewProvider) {
        this.contextProvider = contextProvider;
        this.webViewProvider = webViewProvider;
    }

    public static SinglePlayerHelperFactory create(Provider<Context> contextProvider, Provider<WebViewIntentFactory> webViewProvider) {
        return new SinglePlayerHelperFactory(contextProvider, webViewProvider);
    }

    /**
     * Positional: the Context comes first and the WebViewIntentFactory second, matching the
     * launcher's constructor.
     */
    public static WebViewLinkLauncher newInstance(Context contextProvider, WebViewIntentFactory webViewProvider) {
        return new WebViewLinkLauncher(contextProvider, webViewProvider);
    }

    @Override
    public WebViewLinkLauncher get() {
        // contextProvider is asked before webViewProvider, so if it throws, webViewProvider is
        // never called.
        return newInstance(contextProvider.get(), webViewProvider.get());
    }
}
