/*
 * Feeds four DownloadStateResolver providers into DownloadStateModule.providesAllStates and
 * returns the resulting set. The providers are passed by position: state1 through state4 reach the
 * newState, playingState, deleteState and recoverState parameters in that order. Wiring them in a
 * different order changes which resolver is bound to which parameter.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DownloadStateModule_ProvidesAllStatesFactory implements Factory<Set<DownloadStateResolver>> {
  private final DownloadStateModule module;
  private final Provider<DownloadStateResolver> state1Provider;
  private final Provider<DownloadStateResolver> state2Provider;
  private final Provider<DownloadStateResolver> state3Provider;
  private final Provider<DownloadStateResolver> state4Provider;

  public DownloadStateModule_ProvidesAllStatesFactory(DownloadStateModule module,
      Provider<DownloadStateResolver> state1Provider,
      Provider<DownloadStateResolver> state2Provider,
      Provider<DownloadStateResolver> state3Provider,
      Provider<DownloadStateResolver> state4Provider) {
    // Each assert is evaluated only with assertions enabled. Without them a null provider is kept
    // silently until get() dereferences it.
    assert module != null;
    this.module = module;
    assert state1Provider != null;
    this.state1Provider = state1Provider;
    assert state2Provider != null;
    this.state2Provider = state2Provider;
    assert state3Provider != null;
    this.state3Provider = state3Provider;
    assert state4Provider != null;
    this.state4Provider = state4Provider;
  }

  @Override
  public Set<DownloadStateResolver> get() {
    // Each get() resolves the four providers in order and builds a new set. A null set throws
    // NullPointerException, but null elements inside the set are not checked here.
    return Preconditions.checkNotNull(
        module.providesAllStates(
            state1Provider.get(), state2Provider.get(), state3Provider.get(), state4Provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Set<DownloadStateResolver>> create(DownloadStateModule module,
      Provider<DownloadStateResolver> state1Provider,
      Provider<DownloadStateResolver> state2Provider,
      Provider<DownloadStateResolver> state3Provider,
      Provider<DownloadStateResolver> state4Provider) {
    // Does the same as calling the constructor, but returns the result typed as the Factory
    // interface.
    return new DownloadStateModule_ProvidesAllStatesFactory(
        module, state1Provider, state2Provider, state3Provider, state4Provider);
  }

  /**
   * Proxies {@link DownloadStateModule#providesAllStates(DownloadStateResolver, DownloadStateResolver, DownloadStateResolver, DownloadStateResolver)}.
   */
  public static Set<DownloadStateResolver> proxyProvidesAllStates(DownloadStateModule instance,
      Object newState, Object playingState, Object deleteState, Object recoverState) {
    // Each Object argument is cast to DownloadStateResolver, so a value of another type throws
    // ClassCastException at this line.
    return instance.providesAllStates((DownloadStateResolver) newState, (DownloadStateResolver) playingState, (DownloadStateResolver) deleteState, (DownloadStateResolver) recoverState);
  }
}
