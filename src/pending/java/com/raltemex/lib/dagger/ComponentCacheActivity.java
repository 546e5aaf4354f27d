/*
 * Gives an app-compat activity a component cache that survives configuration changes and offers it
 * to fragments through ComponentCache.Provider. On create, the delegate rebuilds the cache from
 * the retained instance or the saved bundle, and the cache is then handed to the subclass hook.
 * The retained state is returned to the framework for the next instance, and the id counter is
 * written to the bundle.
 */
package com.raltemex.lib.dagger;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import static com.a.a.Checks.checkNotNull;

/**
 * Activity that supports the component cache.
 */
public abstract class ComponentCacheActivity extends AppCompatActivity implements ComponentCache.Provider {
    private ComponentCache componentCache;
    private NonConfigurationInstanceDelegate configurationInstanceDelegate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ComponentCacheFactory componentCacheFactory = new ComponentCacheFactory(this);
        configurationInstanceDelegate = new NonConfigurationInstanceDelegate(componentCacheFactory);
        configurationInstanceDelegate.onCreate(savedInstanceState);
        componentCache = configurationInstanceDelegate.getComponentCache();
        // The hook runs before super.onCreate, so the subclass component and the cache already
        // exist when the framework restores fragments, which get the cache from provideCache.
        onComponentCacheCreated(savedInstanceState, componentCache);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        configurationInstanceDelegate.onSaveInstanceState(outState);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Passes the whole retained instance, cached components included, to the framework;
        // ComponentCacheFactory reads it back through getLastCustomNonConfigurationInstance.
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
