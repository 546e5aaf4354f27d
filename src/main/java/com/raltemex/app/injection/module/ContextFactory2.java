package com.raltemex.app.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context returned by AppModule.getApplicationContext. get() caches nothing itself.
 */
public final class ContextFactory2 implements Factory<Context> {

    public final AppModule module;

    public ContextFactory2(AppModule appModule) {
        this.module = appModule;
    }

    public static ContextFactory2 create(AppModule appModule) {
        return new ContextFactory2(appModule);
    }

    public static Context provideInstance(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.getApplicationContext());
    }

    @Override
    public Context get() {
        return provideInstance(this.module);
    }
}
