/*
 * Sets the thumbnailResolver field of an existing CastMetadataMapper to the AssetTextFormatter
 * that the provider returns when injectMembers runs.
 */
package com.raltemex.app.feature.cast.lib;

import com.raltemex.app.util.AssetTextFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CastMetadataMapperMembersInjector implements MembersInjector<CastMetadataMapper> {
  private final Provider<AssetTextFormatter> provider;

  public CastMetadataMapperMembersInjector(Provider<AssetTextFormatter> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(CastMetadataMapper instance) {
    injectProvider(instance, provider.get());
  }

  /**
   * Takes Object and casts it, so passing anything other than a CastMetadataMapper throws
   * ClassCastException; CastReceiverFactory also calls this method directly.
   */
  public static void injectProvider(Object instance, AssetTextFormatter textFormatter) {
    ((CastMetadataMapper) instance).thumbnailResolver = textFormatter;
  }
}
