/*
 * Exposes the MPDParser binding by taking an ExoplayerMpdParser from its provider and passing it
 * through ClientModule.providesMpdParser on every get, throwing instead of returning null.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.mpd.ExoplayerMpdParser;
import com.raltemex.lib.download.mpd.MPDParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesMpdParserFactory implements Factory<MPDParser> {
  private final ClientModule module;

  private final Provider<ExoplayerMpdParser> parserProvider;

  public ClientModule_ProvidesMpdParserFactory(ClientModule module,
      Provider<ExoplayerMpdParser> parserProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
  }

  @Override
  public MPDParser get() {
    // The concrete parser is fetched first and then handed to the module, once per call.
    return providesMpdParser(module, parserProvider.get());
  }

  public static ClientModule_ProvidesMpdParserFactory create(ClientModule module,
      Provider<ExoplayerMpdParser> parserProvider) {
    return new ClientModule_ProvidesMpdParserFactory(module, parserProvider);
  }

  public static MPDParser providesMpdParser(ClientModule module, ExoplayerMpdParser parser) {
    // checkNotNull raises NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(module.providesMpdParser(parser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
