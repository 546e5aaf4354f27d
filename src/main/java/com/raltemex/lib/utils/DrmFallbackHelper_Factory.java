/*
 * Supplies DrmFallbackHelper objects to Dagger. The constructor needs nothing, so a single
 * stateless factory, held in a lazily initialised holder class, serves every caller.
 */
package com.raltemex.lib.utils;

import dagger.internal.Factory;

public final class DrmFallbackHelper_Factory implements Factory<DrmFallbackHelper> {
    public static final class InstanceHolder {
        private static final DrmFallbackHelper_Factory INSTANCE = new DrmFallbackHelper_Factory();

        private InstanceHolder() {
        }
    }

    public static DrmFallbackHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }
    public static DrmFallbackHelper newInstance() {
        return new DrmFallbackHelper();
    }
    @Override
    public DrmFallbackHelper get() {
        // Builds a new DrmFallbackHelper on each call.
        return newInstance();
    }
}
