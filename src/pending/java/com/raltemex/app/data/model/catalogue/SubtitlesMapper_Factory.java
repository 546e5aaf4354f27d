/*
 * Supplies SubtitlesMapper instances through the Dagger Factory interface. Each get() creates a
 * fresh SubtitlesMapper, runs the stored members injector on it and returns it, so repeated calls
 * yield distinct objects. The static create method only forwards to the constructor.
 */
package com.raltemex.app.data.model.catalogue;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SubtitlesMapper_Factory implements Factory<SubtitlesMapper> {
  private final MembersInjector<SubtitlesMapper> subtitlesMapperMembersInjector;

  public SubtitlesMapper_Factory(MembersInjector<SubtitlesMapper> subtitlesMapperMembersInjector) {  
    // Checked only when JVM assertions are enabled; with them off a null injector is accepted.
    assert subtitlesMapperMembersInjector != null;
    this.subtitlesMapperMembersInjector = subtitlesMapperMembersInjector;
  }

  @Override
  public SubtitlesMapper get() {  
    return MembersInjectors.injectMembers(
        subtitlesMapperMembersInjector, new SubtitlesMapper());
  }

  public static Factory<SubtitlesMapper> create(MembersInjector<SubtitlesMapper> subtitlesMapperMembersInjector) {  
    return new SubtitlesMapper_Factory(subtitlesMapperMembersInjector);
  }
}
