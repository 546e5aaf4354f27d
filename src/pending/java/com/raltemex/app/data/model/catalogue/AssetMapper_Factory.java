/*
 * Supplies AssetMapper instances through the Dagger Factory interface. Each get() builds a fresh
 * AssetMapper, applies the stored members injector to it and returns the result, so no instance is
 * shared between calls. create is a static shortcut for the constructor.
 */
package com.raltemex.app.data.model.catalogue;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AssetMapper_Factory implements Factory<AssetMapper> {
  private final MembersInjector<AssetMapper> assetMapperMembersInjector;

  public AssetMapper_Factory(MembersInjector<AssetMapper> assetMapperMembersInjector) {  
    // The assert only runs when JVM assertions are enabled; otherwise a null injector is stored
    // unchecked.
    assert assetMapperMembersInjector != null;
    this.assetMapperMembersInjector = assetMapperMembersInjector;
  }

  @Override
  public AssetMapper get() {  
    return MembersInjectors.injectMembers(
        assetMapperMembersInjector, new AssetMapper());
  }

  public static Factory<AssetMapper> create(MembersInjector<AssetMapper> assetMapperMembersInjector) {  
    return new AssetMapper_Factory(assetMapperMembersInjector);
  }
}
