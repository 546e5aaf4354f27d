/*
 * Collects five DownloadStateResolver instances into the Set that DownloadStateModule builds from
 * them, and returns it after a null check. All five dependencies share one type, so only their
 * position tells them apart. Providers state1 to state5 are read in that order inside get() and
 * passed to the module in the same slots. A new set is requested from the module on each call.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.DownloadStateResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DownloadStateModule_ProvidesAllStatesFactory implements Factory<Set<DownloadStateResolver>> {
  private final DownloadStateModule module;

  /**
   * Every provider has the same type, so swapping two constructor arguments still compiles but
   * sends resolvers to the wrong module parameters.
   */
  private final Provider<DownloadStateResolver> state1Provider;

  private final Provider<DownloadStateResolver> state2Provider;

  private final Provider<DownloadStateResolver> state3Provider;

  private final Provider<DownloadStateResolver> state4Provider;

  private final Provider<DownloadStateResolver> state5Provider;

  public DownloadStateModule_ProvidesAllStatesFactory(DownloadStateModule module,
      Provider<DownloadStateResolver> state1Provider, Provider<DownloadStateResolver> state2Provider,
      Provider<DownloadStateResolver> state3Provider, Provider<DownloadStateResolver> state4Provider,
      Provider<DownloadStateResolver> state5Provider) {
    this.module = module;
    this.state1Provider = state1Provider;
    this.state2Provider = state2Provider;
    this.state3Provider = state3Provider;
    this.state4Provider = state4Provider;
    this.state5Provider = state5Provider;
  }

  public static DownloadStateModule_ProvidesAllStatesFactory create(DownloadStateModule module,
      Provider<DownloadStateResolver> state1Provider, Provider<DownloadStateResolver> state2Provider,
      Provider<DownloadStateResolver> state3Provider, Provider<DownloadStateResolver> state4Provider,
      Provider<DownloadStateResolver> state5Provider) {
    return new DownloadStateModule_ProvidesAllStatesFactory(module, state1Provider, state2Provider, state3Provider, state4Provider, state5Provider);
  }

  public static Set<DownloadStateResolver> providesAllStates(DownloadStateModule instance,
      DownloadStateResolver state1, DownloadStateResolver state2, DownloadStateResolver state3,
      DownloadStateResolver state4, DownloadStateResolver state5) {
    // Throws NullPointerException if the module returns a null set; nulls inside the set are not
    // checked here.
    return Preconditions.checkNotNullFromProvides(instance.providesAllStates(state1, state2, state3, state4, state5));
  }

  @Override
  public Set<DownloadStateResolver> get() {
    // One call reads all five providers and calls the module once; two calls read ten providers
    // and build two sets.
    return providesAllStates(module, state1Provider.get(), state2Provider.get(), state3Provider.get(), state4Provider.get(), state5Provider.get());
  }
}
