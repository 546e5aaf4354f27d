/*
 * Supplies VideoMapper instances through the Dagger Factory interface. Each get() builds a new
 * VideoMapper, lets the stored members injector fill it and returns it, so no instance is reused.
 * create simply calls the constructor.
 */
package com.raltemex.app.data.model.catalogue;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoMapper_Factory implements Factory<VideoMapper> {
  private final MembersInjector<VideoMapper> videoMapperMembersInjector;

  public VideoMapper_Factory(MembersInjector<VideoMapper> videoMapperMembersInjector) {  
    // Enforced only when JVM assertions are enabled.
    assert videoMapperMembersInjector != null;
    this.videoMapperMembersInjector = videoMapperMembersInjector;
  }

  @Override
  public VideoMapper get() {  
    return MembersInjectors.injectMembers(
        videoMapperMembersInjector, new VideoMapper());
  }

  public static Factory<VideoMapper> create(MembersInjector<VideoMapper> videoMapperMembersInjector) {  
    return new VideoMapper_Factory(videoMapperMembersInjector);
  }
}
