/*
 * Supplies AppSchedulers to the injection graph by delegating to AppModule.provideSchedulers.
 * get() and the static provideInstance share that single path, and the factory holds no cached
 * result.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppSchedulersFactory implements Factory<AppSchedulers> {

    public final AppModule module;

    public AppSchedulersFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static AppSchedulers provideInstance(AppModule appModule) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(appModule.provideSchedulers());
    }

    public static AppSchedulersFactory create(AppModule appModule) {
        return new AppSchedulersFactory(appModule);
    }

    @Override
    public AppSchedulers get() {
        return provideInstance(this.module);
    }
}
