/*
 * Exposes a TabDataProviderImpl as a TabDataProvider by routing it through an AppModule method.
 * get() resolves the implementation, and the static provideUiFragmentModel makes the call and the
 * null check.
 */
package com.raltemex.app.injection.module;

import com.raltemex.app.feature.uiFragments.model.TabDataProvider;
import com.raltemex.app.feature.uiFragments.model.TabDataProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds TabDataProvider to what AppModule.provideSportsTabDataProvider builds from a
 * TabDataProviderImpl. The provided type is TabDataProvider, whatever the module method is named.
 */
public final class UiFragmentModelFactory implements Factory<TabDataProvider> {
    public final AppModule module;

    /**
     * Supplies the concrete TabDataProviderImpl; the factory never hands it out directly, only
     * what the module returns for it.
     */
    public final Provider<TabDataProviderImpl> modelProvider;

    public UiFragmentModelFactory(AppModule module,
                                  Provider<TabDataProviderImpl> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TabDataProvider get() {
        // A new implementation is requested on each call, and the factory keeps no TabDataProvider
        // between calls.
        return provideUiFragmentModel(module, modelProvider.get());
    }

    public static UiFragmentModelFactory create(AppModule module,
                                                Provider<TabDataProviderImpl> modelProvider) {
        return new UiFragmentModelFactory(module, modelProvider);
    }

    public static TabDataProvider provideUiFragmentModel(AppModule module,
                                                       TabDataProviderImpl model) {
        return Preconditions.checkNotNullFromProvides(module.provideSportsTabDataProvider(model));
    }
}
