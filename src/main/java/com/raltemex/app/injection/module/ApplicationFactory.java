/*
 * Exposes the Application held by AppModule through the Factory interface. get() routes through
 * the static provideInstance, so callers that already hold a module can skip the factory object.
 */
package com.raltemex.app.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {

    public final AppModule module;

    public ApplicationFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static Application provideInstance(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.getApplication());
    }

    public static ApplicationFactory create(AppModule appModule) {
        return new ApplicationFactory(appModule);
    }

    @Override
    public Application get() {
        return provideInstance(this.module);
    }
}
