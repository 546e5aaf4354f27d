/*
 * Builds an EvoPlugin through the single player module from three dependencies: the player
 * repository, the app schedulers and the app event stream. Each is held as a provider and resolved
 * only when get() runs, then passed to the module in that same order.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.rx.app.RxAppEvents;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.singleplayer.SinglePlayerRepository;
import com.raltemex.lib.singleplayer.plugin.fastEpg.EvoPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FastEpgPluginFactory implements Factory<EvoPlugin> {
  public final SinglePlayerModule module;

  public final Provider<SinglePlayerRepository> singlePlayerProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<RxAppEvents> eventsProvider;

  /**
   * get() dereferences all three providers without checks, so each one passed here must be
   * non-null.
   */
  public FastEpgPluginFactory(SinglePlayerModule module,
      Provider<SinglePlayerRepository> singlePlayerProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<RxAppEvents> eventsProvider) {
    this.module = module;
    this.singlePlayerProvider = singlePlayerProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventsProvider = eventsProvider;
  }

  public static FastEpgPluginFactory create(SinglePlayerModule module,
      Provider<SinglePlayerRepository> singlePlayerProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<RxAppEvents> eventsProvider) {
    return new FastEpgPluginFactory(module, singlePlayerProvider, schedulersProvider, eventsProvider);
  }

  /**
   * Passes the arguments unchanged and in the same order to createFastEpgPlugin, and throws a
   * NullPointerException if that method returns null.
   */
  public static EvoPlugin provideInstance(SinglePlayerModule module,
      SinglePlayerRepository singlePlayer,
      AppSchedulers schedulers,
      RxAppEvents events) {
    return Preconditions.checkNotNullFromProvides(module.createFastEpgPlugin(singlePlayer, schedulers, events));
  }

  /**
   * Each call resolves all three providers again and calls the module again, so nothing from an
   * earlier call is kept here.
   */
  @Override
  public EvoPlugin get() {
    return provideInstance(module, singlePlayerProvider.get(), schedulersProvider.get(), eventsProvider.get());
  }
}
