package com.raltemex.lib.dagger;

import android.support.annotation.NonNull;

/**
 * Cache of components.
 */
public interface ComponentCache {
    /**
     * A provider for component cache.
     */
    interface Provider {
        /**
         * Provide component cache instance.
         */
        @NonNull ComponentCache provideCache();
    }

    /**
     * Generates next valid component id. This id will never be returned again.
     */
    long generateId();

    /**
     * Returns a previously cached instance of a component.
     * @param componentId component id returned by the {@link #generateId()} method.
     */
    <C> C getComponent(long componentId);

    /**
     * Sets a component to the cache.
     * @param componentId unique component id returned by the {@link #generateId()} method.
     * @param component a component to cache, may be null to remove the component from the cache.
     */
    <C> void setComponent(long componentId, C component);
}
