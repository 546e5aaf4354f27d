/*
 * Provides the SinglePlayerTag binding by handing a WebViewLinkLauncher to
 * SinglePlayerModule.provideWebViewManager. get() resolves the launcher from its provider every
 * time, then calls the static provideInstance, which throws NullPointerException if the module
 * returns null. No result is cached.
 */
package com.raltemex.app.injection.module;

import com.raltemex.app.feature.singlePlayer.WebViewLinkLauncher;
import com.raltemex.lib.singleplayer.SinglePlayerTag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SinglePlayerSessionFactory implements Factory<SinglePlayerTag> {

    public final SinglePlayerModule module;
    /**
     * Stored unresolved, so the launcher is requested only inside get().
     */
    public final Provider<WebViewLinkLauncher> webViewLinkLauncherProvider;

    public SinglePlayerSessionFactory(SinglePlayerModule singlePlayerModule, Provider<WebViewLinkLauncher> webViewLinkLauncherProvider) {
        this.module = singlePlayerModule;
        this.webViewLinkLauncherProvider = webViewLinkLauncherProvider;
    }

    public static SinglePlayerSessionFactory create(SinglePlayerModule singlePlayerModule, Provider<WebViewLinkLauncher> webViewLinkLauncherProvider) {
        return new SinglePlayerSessionFactory(singlePlayerModule, webViewLinkLauncherProvider);
    }

    public static SinglePlayerTag provideInstance(SinglePlayerModule singlePlayerModule, WebViewLinkLauncher webViewLinkLauncher) {
        // The bound type is SinglePlayerTag, the declared return type of provideWebViewManager.
        return Preconditions.checkNotNullFromProvides(singlePlayerModule.provideWebViewManager(webViewLinkLauncher));
    }

    @Override
    public SinglePlayerTag get() {
        return provideInstance(this.module, this.webViewLinkLauncherProvider.get());
    }
}
