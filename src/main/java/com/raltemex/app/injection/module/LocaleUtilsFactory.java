/*
 * Provides LocaleUtils through UtilsModule.localeUtils, which as shown constructs a new
 * LocaleUtils on every call. This factory adds no caching, so each get() returns a distinct
 * instance.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.utils.language.LocaleUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocaleUtilsFactory implements Factory<LocaleUtils> {

    public final UtilsModule module;

    public LocaleUtilsFactory(UtilsModule utilsModule) {
        this.module = utilsModule;
    }

    public static LocaleUtilsFactory create(UtilsModule utilsModule) {
        return new LocaleUtilsFactory(utilsModule);
    }

    public static LocaleUtils provideInstance(UtilsModule utilsModule) {
        // The module's result is checked for null before it is returned.
        return Preconditions.checkNotNullFromProvides(utilsModule.localeUtils());
    }

    @Override
    public LocaleUtils get() {
        return provideInstance(this.module);
    }
}
