package com.raltemex.lib.dagger;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Class holding all state of the cache that is retained across configuration changes.
 */
class NonConfigurationInstance {
    /**
     * Keyed by component id. A released entry keeps its key with a null value.
     */
    Map<Long, Object> components = new HashMap<>();
    /**
     * The next id to hand out, seeded from saved state or 0.
     */
    AtomicLong nextId;

    @SuppressLint("UseSparseArrays") // We are using this Long version as a Map key.
    NonConfigurationInstance(long nextId) {
        this.nextId = new AtomicLong(nextId);
    }
}
