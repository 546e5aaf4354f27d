package com.raltemex.app.injection.module;

import com.raltemex.app.feature.uiFragments.model.RowPresenter2;
import com.raltemex.app.feature.uiFragments.model.TabDataProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds RowPresenter2 to what AppModule.provideSportsTabDataProvider builds from a
 * TabDataProviderImpl. The provided type is RowPresenter2, whatever the module method is named.
 */
public final class UiFragmentModelFactory implements Factory<RowPresenter2> {
    public final AppModule module;

    public final Provider<TabDataProviderImpl> modelProvider;

    public UiFragmentModelFactory(AppModule module,
                                  Provider<TabDataProviderImpl> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public RowPresenter2 get() {
        return provideUiFragmentModel(module, modelProvider.get());
    }

    public static UiFragmentModelFactory create(AppModule module,
                                                Provider<TabDataProviderImpl> modelProvider) {
        return new UiFragmentModelFactory(module, modelProvider);
    }

    /**
     * Static form so callers can pass an already-built TabDataProviderImpl.
     */
    public static RowPresenter2 provideUiFragmentModel(AppModule module,
                                                       TabDataProviderImpl model) {
        return Preconditions.checkNotNullFromProvides(module.provideSportsTabDataProvider(model));
    }
}
