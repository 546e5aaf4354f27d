/*
 * Supplies DrmAssertions objects to Dagger. Their constructor takes no arguments, so this factory
 * keeps no providers and one shared factory object serves every caller.
 */
package com.raltemex.lib.utils;

import dagger.internal.Factory;

public final class DrmAssertions_Factory implements Factory<DrmAssertions> {
    /**
     * INSTANCE is created when create() first touches this holder class, and JVM class
     * initialization makes that happen once.
     */
    public static final class InstanceHolder {
        private static final DrmAssertions_Factory INSTANCE = new DrmAssertions_Factory();

        private InstanceHolder() {
        }
    }

    public static DrmAssertions_Factory create() {
        return InstanceHolder.INSTANCE;
    }
    public static DrmAssertions newInstance() {
        return new DrmAssertions();
    }
    @Override
    public DrmAssertions get() {
        // Stateless factory, but a new DrmAssertions is still built on every call.
        return newInstance();
    }
}
