/*
 * Binds SinglePlayerRepository to an AssetManagerImpl. Each get() takes an AssetManagerImpl from
 * its provider and routes it through SinglePlayerModule.provideAssetManager, returning the
 * module's result. The static provideSinglePlayer makes the same call for generated code that
 * already holds the implementation.
 */
package com.raltemex.app.injection.module;

import com.raltemex.app.feature.singlePlayer.AssetManagerImpl;
import com.raltemex.lib.singleplayer.SinglePlayerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SinglePlayerModule_ProvideAssetManagerFactory implements Factory<SinglePlayerRepository> {
    public final SinglePlayerModule module;
    public final Provider<AssetManagerImpl> playerProvider;

    public SinglePlayerModule_ProvideAssetManagerFactory(SinglePlayerModule module, Provider<AssetManagerImpl> playerProvider) {
        this.module = module;
        this.playerProvider = playerProvider;
    }

    public static SinglePlayerModule_ProvideAssetManagerFactory create(SinglePlayerModule module, Provider<AssetManagerImpl> playerProvider) {
        return new SinglePlayerModule_ProvideAssetManagerFactory(module, playerProvider);
    }

    public static SinglePlayerRepository provideSinglePlayer(SinglePlayerModule module, AssetManagerImpl assetManager) {
        // Dagger's provides check rejects a null from the module with NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideAssetManager(assetManager));
    }

    @Override
    public SinglePlayerRepository get() {
        return provideSinglePlayer(module, playerProvider.get());
    }
}
