/*
 * Builds the AppPluginManager from a PluginsFactory through AppModule.providePluginConfig. The
 * class offers only get() and the static provideAppConfig, so instances are made with the public
 * constructor.
 */
package com.raltemex.app.injection.module;

import com.raltemex.app.config.AppPluginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppConfigFactory implements Factory<AppPluginManager> {
  @Override
  public AppPluginManager get() {
    // The PluginsFactory provider is resolved on each call before the module runs.
    return provideAppConfig(module, pluginsFactory.get());
  }

  private final AppModule module;

  private final Provider<AppPluginManager.PluginsFactory> pluginsFactory;

  public AppConfigFactory(AppModule module, Provider<AppPluginManager.PluginsFactory> pluginsFactory) {
    this.module = module;
    this.pluginsFactory = pluginsFactory;
  }

  public static AppPluginManager provideAppConfig(AppModule module, AppPluginManager.PluginsFactory pluginsFactory) {
    return Preconditions.checkNotNullFromProvides(module.providePluginConfig(pluginsFactory));
  }
}
