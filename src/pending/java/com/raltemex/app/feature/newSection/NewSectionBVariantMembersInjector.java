package com.raltemex.app.feature.newSection;

import com.raltemex.lib.info.ConnectionTypeInfo;

import dagger.MembersInjector;

public final class NewSectionBVariantMembersInjector implements MembersInjector<NewSectionBVariantView> {
  public static void injectConnectionTypeInfo(NewSectionBVariantView instance,
      ConnectionTypeInfo connectionTypeInfo) {
    instance.connectionTypeInfo = connectionTypeInfo;
  }

  /**
   * The callbacks argument is a loader factory stored in newSectionAssetDataLoaderFactory. That
   * field must stay visible to this package.
   */
  public static void injectCallbacks(NewSectionBVariantView instance,
      NewSectionAssetDataLoader.AssetDataLoaderFactory callbacks) {
    instance.newSectionAssetDataLoaderFactory = callbacks;
  }
}
