/*
 * Supplies ImageMapper instances through the Dagger Factory interface. Each get() constructs a new
 * ImageMapper, passes it through the stored members injector and returns it, so callers never
 * share an instance. create just wraps the constructor.
 */
package com.raltemex.app.data.model.catalogue;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ImageMapper_Factory implements Factory<ImageMapper> {
  private final MembersInjector<ImageMapper> imageMapperMembersInjector;

  public ImageMapper_Factory(MembersInjector<ImageMapper> imageMapperMembersInjector) {  
    // Checked only when JVM assertions are enabled.
    assert imageMapperMembersInjector != null;
    this.imageMapperMembersInjector = imageMapperMembersInjector;
  }

  @Override
  public ImageMapper get() {  
    return MembersInjectors.injectMembers(
        imageMapperMembersInjector, new ImageMapper());
  }

  public static Factory<ImageMapper> create(MembersInjector<ImageMapper> imageMapperMembersInjector) {  
    return new ImageMapper_Factory(imageMapperMembersInjector);
  }
}
