/*
 * Implements Dagger's Factory for ActiveTracksSelector. Each get() call pulls a TrackListBuilder
 * from the stored provider, hands it to newInstance and returns a new selector.
 */
package com.raltemex.app.feature.cast.lib;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActiveTracksSelectorFactory implements Factory<ActiveTracksSelector> {
    public final Provider<TrackListBuilder> trackSourceProvider;

    public ActiveTracksSelectorFactory(Provider<TrackListBuilder> trackSourceProvider) {
        this.trackSourceProvider = trackSourceProvider;
    }

    public static ActiveTracksSelectorFactory create(Provider<TrackListBuilder> trackSourceProvider) {
        return new ActiveTracksSelectorFactory(trackSourceProvider);
    }

    public static ActiveTracksSelector newInstance(TrackListBuilder trackSource) {
        return new ActiveTracksSelector(trackSource);
    }

    @Override
    public ActiveTracksSelector get() {
        // The provider is asked again on every call; no selector is kept here.
        return newInstance(trackSourceProvider.get());
    }
}
