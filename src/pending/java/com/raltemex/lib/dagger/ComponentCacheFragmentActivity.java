/*
 * Does the same job for a plain FragmentActivity, keeping a component cache across configuration
 * changes and offering it to attached fragments. onCreate builds the cache from the retained state
 * or the saved bundle and gives it to the subclass hook before the framework's own onCreate. The
 * id counter is saved to the bundle, and the in-memory state is handed back as the custom
 * non-configuration instance.
 */
package com.raltemex.lib.dagger;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import static com.a.a.Checks.checkNotNull;

/**
 * Activity that supports the component cache.
 */
public abstract class ComponentCacheFragmentActivity extends FragmentActivity implements ComponentCache.Provider {
    private ComponentCache componentCache;
    private NonConfigurationInstanceDelegate configurationInstanceDelegate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ComponentCacheFactory componentCacheFactory = new ComponentCacheFactory(this);
        configurationInstanceDelegate = new NonConfigurationInstanceDelegate(componentCacheFactory);
        configurationInstanceDelegate.onCreate(savedInstanceState);
        componentCache = configurationInstanceDelegate.getComponentCache();
        // Runs before super.onCreate so that fragments restored there find a ready cache through
        // provideCache.
        onComponentCacheCreated(savedInstanceState, componentCache);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the next id goes into the bundle; the components themselves survive solely through
        // the retained instance.
        configurationInstanceDelegate.onSaveInstanceState(outState);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Whatever is returned here is what the next instance's ComponentCacheFactory finds.
        return configurationInstanceDelegate.onRetainCustomNonConfigurationInstance();
    }

    @NonNull
    @Override
    public ComponentCache provideCache() {
        return checkNotNull(componentCache, "componentCache == null");
    }

    /**
     * Override this method to do additional initialization when component cache is ready.
     * No-op by default.
     *
     * @see #onCreate(Bundle)
     */
    void onComponentCacheCreated(@Nullable Bundle savedInstanceState, @NonNull ComponentCache componentCache) {
    }
}
