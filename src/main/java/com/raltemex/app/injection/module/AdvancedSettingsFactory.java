/*
 * Supplies AdvancedSettings to Dagger by taking a Context from the injected provider on each get()
 * call and passing it to AppModule.provideAdvancedSettings. The static provideAdvancedSettings
 * lets generated code call the module directly with a Context it has already resolved.
 */
package com.raltemex.app.injection.module;

import android.content.Context;

import com.raltemex.lib.info.AdvancedSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdvancedSettingsFactory implements Factory<AdvancedSettings> {
    public final AppModule module;
    public final Provider<Context> contextProvider;

    public AdvancedSettingsFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AdvancedSettingsFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AdvancedSettingsFactory(module, contextProvider);
    }

    /**
     * Dagger's provides check throws NullPointerException if the module method returns null, so a
     * null never reaches an injection site.
     */
    public static AdvancedSettings provideAdvancedSettings(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideAdvancedSettings(context));
    }

    @Override
    public AdvancedSettings get() {
        return provideAdvancedSettings(module, contextProvider.get());
    }
}
