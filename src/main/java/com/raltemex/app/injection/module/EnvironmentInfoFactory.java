/*
 * Supplies EnvironmentInfo from AppModule.provideEnvironmentInfo, which takes no inputs, so the
 * factory needs only the module. get() goes through the static provideInstance and caches nothing.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.info.EnvironmentInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentInfoFactory implements Factory<EnvironmentInfo> {

    public final AppModule module;

    public EnvironmentInfoFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static EnvironmentInfoFactory create(AppModule appModule) {
        return new EnvironmentInfoFactory(appModule);
    }

    public static EnvironmentInfo provideInstance(AppModule appModule) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(appModule.provideEnvironmentInfo());
    }

    @Override
    public EnvironmentInfo get() {
        return provideInstance(this.module);
    }
}
