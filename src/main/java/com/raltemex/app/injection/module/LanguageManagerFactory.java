/*
 * Creates the LanguageManager binding by passing a LocaleUtils from the graph to
 * UtilsModule.languageManager, which calls LanguageManager.createDefault. get() resolves
 * LocaleUtils on each call and keeps no result. provideInstance rejects a null manager with a
 * NullPointerException.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.utils.language.LanguageManager;
import com.raltemex.lib.utils.language.LocaleUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LanguageManagerFactory implements Factory<LanguageManager> {
    public final UtilsModule module;
    /**
     * Resolved again on each get(); whether that yields a shared LocaleUtils depends on the
     * provider passed in.
     */
    public final Provider<LocaleUtils> localeUtilsProvider;

    public LanguageManagerFactory(UtilsModule utilsModule, Provider<LocaleUtils> localeUtilsProvider) {
        this.module = utilsModule;
        this.localeUtilsProvider = localeUtilsProvider;
    }

    @Override
    public LanguageManager get() {
        return provideInstance(this.module, this.localeUtilsProvider.get());
    }

    public static LanguageManagerFactory create(UtilsModule utilsModule, Provider<LocaleUtils> localeUtilsProvider) {
        return new LanguageManagerFactory(utilsModule, localeUtilsProvider);
    }

    public static LanguageManager provideInstance(UtilsModule utilsModule, LocaleUtils localeUtils) {
        return Preconditions.checkNotNullFromProvides(utilsModule.languageManager(localeUtils));
    }
}
