/*
 * Supplies a CastMetadataMapper created with its no-argument constructor and then given its
 * AssetTextFormatter through CastMetadataMapperMembersInjector.
 */
package com.raltemex.app.feature.cast.lib;

import com.raltemex.app.util.AssetTextFormatter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastReceiverFactory implements Factory<CastMetadataMapper> {
  public final Provider<AssetTextFormatter> provider;

  public CastReceiverFactory(Provider<AssetTextFormatter> provider) {
    this.provider = provider;
  }

  @Override
  public CastMetadataMapper get() {
    // The field is set before the instance is returned; calling newInstance alone leaves it unset.
    CastMetadataMapper instance = newInstance();
    CastMetadataMapperMembersInjector.injectProvider(instance, provider.get());
    return instance;
  }

  public static CastReceiverFactory create(Provider<AssetTextFormatter> provider) {
    return new CastReceiverFactory(provider);
  }

  public static CastMetadataMapper newInstance() {
    return new CastMetadataMapper();
  }
}
