package com.raltemex.lib.dagger;

/**
 * Used to expose internals of {@link com.raltemex.lib.dagger.NonConfigurationInstance}.
 * Some internals can't be serialised into a bundle, so we need a strict way of restoring
 * the cache.
 */
class NonConfigurationInstanceCache implements ComponentCache {
    private final NonConfigurationInstance cache;

    NonConfigurationInstanceCache(NonConfigurationInstance cache) {
        this.cache = cache;
    }

    NonConfigurationInstance getInnerCache() {
        return cache;
    }

    /**
     * Reads without consuming, so saving state doesn't skip an id.
     */
    long getId() {
        return cache.nextId.get();
    }

    @Override
    public long generateId() {
        // Atomic post-increment: with next id 5 this returns 5 and leaves 6.
        return cache.nextId.getAndIncrement();
    }

    @Override
    public <C> C getComponent(long componentId) {
        // Unchecked cast, so a mismatched C fails with ClassCastException at the caller's
        // assignment.
        @SuppressWarnings("unchecked")
        C presenter = (C) cache.components.get(componentId);
        return presenter;
    }

    @Override
    public <C> void setComponent(long componentId, C component) {
        cache.components.put(componentId, component);
    }
}
