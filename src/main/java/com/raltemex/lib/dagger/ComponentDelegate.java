package com.raltemex.lib.dagger;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class that manages component life-cycle. You should delegate Activity/Fragment
 * life-cycle events to instances of this class. It uses a {@link ComponentCache} and a
 * {@link com.raltemex.lib.dagger.ComponentFactory} in order to create, cache and release
 * component instances.
 *
 * @param <Component> Component class you want to propagate into the Activity or Fragment.
 */
public class ComponentDelegate<Component> {
    /**
     * Each owner writes this into its own Bundle, so activity and fragments don't clash.
     */
    static final String PRESENTER_INDEX_KEY = "presenter-index";

    /**
     * True from onSaveInstanceState until the next onResume, which marks a destroy as
     * system-initiated rather than finishing.
     */
    private final AtomicBoolean isDestroyedBySystem = new AtomicBoolean(false);
    private final AtomicBoolean onCreateCalled = new AtomicBoolean(false);
    private final ComponentCache cache;
    private final ComponentFactory<Component> componentFactory;
    private Component component;
    private long componentId;
    private final AtomicBoolean isComponentReleased = new AtomicBoolean(false);

    public ComponentDelegate(ComponentCache cache, ComponentFactory<Component> componentFactory) {
        this.cache = cache;
        this.componentFactory = componentFactory;
    }

    /**
     * A restored state without the key yields id 0, the default of Bundle.getLong.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            componentId = cache.generateId();
        } else {
            componentId = savedInstanceState.getLong(PRESENTER_INDEX_KEY);
        }
        // After the process dies, the restored id misses the rebuilt empty map and the factory
        // creates a component under the old id.
        component = cache.getComponent(componentId);
        if (component == null) {
            component = componentFactory.createComponent();
            // Stored so the next instance, after a configuration change, finds it under the same
            // id.
            cache.setComponent(componentId, component);
        }
        onCreateCalled.set(true);
    }

    public void onResume() {
        isDestroyedBySystem.set(false);
    }

    public void onSaveInstanceState(Bundle outState) {
        isDestroyedBySystem.set(true);
        outState.putLong(PRESENTER_INDEX_KEY, componentId);
    }

    /**
     * A system destroy keeps the cached component for the recreated owner. A finishing destroy
     * removes it.
     */
    public void onDestroy() {
        // Check the reason why this has been called.
        if (!isDestroyedBySystem.get()) {
            // User has decided to finish the entity so
            // make sure this item will be removed from cache.
            releaseComponentReference();
        }
    }

    /**
     * Valid only between onCreate and a releasing onDestroy.
     */
    public Component provideComponent() {
        if (!onCreateCalled.get()) {
            throw new IllegalStateException("Component is null. Have you called ComponentDelegate#onCreate(Bundle)?");
        }
        if (isComponentReleased.get()) {
            throw new IllegalStateException("Component is null. Do not call this method after Activity#onDestroy()!");
        }
        return component;
    }

    private void releaseComponentReference() {
        // The key stays in the map with a null value, which getComponent treats as a miss.
        cache.setComponent(componentId, null); // Remove reference from the cache
        component = null;
        isComponentReleased.set(true);
    }

}
