/*
 * Supplies the ActionRunner binding. Each get() resolves a DirectActionRunner from its provider
 * and hands it to AppModule.provideSignInMethodProvider, whose return value becomes the
 * ActionRunner. Nothing is cached here, so whether callers share one instance depends on the
 * provider and the module method.
 */
package com.raltemex.app.injection.module;

import com.raltemex.app.feature.auth.ActionRunner;
import com.raltemex.app.feature.auth.DirectActionRunner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthFactory implements Factory<ActionRunner> {
    public final AppModule module;
    public final Provider<DirectActionRunner> directActionRunnerProvider;

    public AuthFactory(AppModule module, Provider<DirectActionRunner> directActionRunnerProvider) {
        this.module = module;
        this.directActionRunnerProvider = directActionRunnerProvider;
    }

    public static AuthFactory create(AppModule module, Provider<DirectActionRunner> directActionRunnerProvider) {
        return new AuthFactory(module, directActionRunnerProvider);
    }

    /**
     * A null from the module method raises NullPointerException instead of being injected.
     */
    public static ActionRunner provideAuth(AppModule module, DirectActionRunner directActionRunner) {
        return Preconditions.checkNotNullFromProvides(module.provideSignInMethodProvider(directActionRunner));
    }

    @Override
    public ActionRunner get() {
        return provideAuth(this.module, this.directActionRunnerProvider.get());
    }
}
