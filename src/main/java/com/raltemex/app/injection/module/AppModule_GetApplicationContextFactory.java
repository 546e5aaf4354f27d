/*
 * The static provideInstance does the work, and get() only applies it to the module given at
 * construction, so each get() asks the module again.
 */
package com.raltemex.app.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context returned by AppModule.getApplicationContext. get() caches nothing itself.
 */
public final class AppModule_GetApplicationContextFactory implements Factory<Context> {

    public final AppModule module;

    public AppModule_GetApplicationContextFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static AppModule_GetApplicationContextFactory create(AppModule appModule) {
        return new AppModule_GetApplicationContextFactory(appModule);
    }

    public static Context provideInstance(AppModule appModule) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
        // null Context is handed out.
        return Preconditions.checkNotNullFromProvides(appModule.getApplicationContext());
    }

    @Override
    public Context get() {
        return provideInstance(this.module);
    }
}
