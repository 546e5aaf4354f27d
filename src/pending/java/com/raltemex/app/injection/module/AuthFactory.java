package com.raltemex.app.injection.module;

import com.raltemex.app.feature.auth.ActionRunner;
import com.raltemex.app.feature.auth.DirectActionRunner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthFactory implements Factory<ActionRunner> {
    /**
     * Static-only entry: the caller supplies the DirectActionRunner, which the module exposes as
     * an ActionRunner.
     */
    public static ActionRunner provideAuth(AppModule module, DirectActionRunner directActionRunner) {
        return Preconditions.e(module.provideSignInMethodProvider(directActionRunner));
    }
}
