package com.raltemex.lib.dagger;

import android.os.Bundle;

/**
 * Class helping with the creation of {@link NonConfigurationInstanceCache}.
 * This class is responsible for storing and restoring the cache state during
 * rotation and other events that may result in activity recreation.
 */
class NonConfigurationInstanceDelegate {
    /**
     * Separate from ComponentDelegate.PRESENTER_INDEX_KEY, so both can share the activity Bundle.
     */
    static final String NEXT_ID_KEY = "next-presenter-assetId";
    private final ComponentCacheFactory componentCacheFactory;
    private NonConfigurationInstanceCache componentCache;

    NonConfigurationInstanceDelegate(ComponentCacheFactory componentCacheFactory) {
        this.componentCacheFactory = componentCacheFactory;
    }

    /**
     * Must run before any other method, which checkState enforces.
     */
    public void onCreate(Bundle savedInstanceState) {
        this.componentCache = componentCacheFactory.buildCache(savedInstanceState);
    }

    public void onSaveInstanceState(Bundle outState) {
        checkState();
        // Saved so that a cache rebuilt after the process dies never reissues an id held in saved
        // state.
        outState.putLong(NEXT_ID_KEY, componentCache.getId());
    }

    public Object onRetainCustomNonConfigurationInstance() {
        checkState();
        // Returns the live map, not a copy. It survives configuration changes only, within the
        // same process.
        return componentCache.getInnerCache();
    }

    public NonConfigurationInstanceCache getComponentCache() {
        checkState();
        return componentCache;
    }

    private void checkState() {
        if (componentCache == null) {
            throw new IllegalStateException("Component cache == null. Have you called NonConfigurationInstanceDelegate#onCreate(Bundle)");
        }
    }
}
