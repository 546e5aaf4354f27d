/*
 * Provides Rootie by passing a Context to UtilsModule.rootie, which builds it with an
 * InstalledPackagesRule. get() resolves the Context on each call, keeps no instance, and lets
 * provideInstance reject a null result with NullPointerException.
 */
package com.raltemex.app.injection.module;

import android.content.Context;

import com.raltemex.lib.utils.root.Rootie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RootieFactory implements Factory<Rootie> {

    public final UtilsModule module;

    public final Provider<Context> contextProvider;

    public RootieFactory(UtilsModule utilsModule, Provider<Context> contextProvider) {
        this.module = utilsModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public Rootie get() {
        // A new Rootie is built on each call, given the module as shown.
        return provideInstance(this.module, this.contextProvider.get());
    }

    public static RootieFactory create(UtilsModule utilsModule, Provider<Context> contextProvider) {
        return new RootieFactory(utilsModule, contextProvider);
    }

    public static Rootie provideInstance(UtilsModule utilsModule, Context context) {
        return Preconditions.checkNotNullFromProvides(utilsModule.rootie(context));
    }
}
