/*
 * Keeps a fragment's component in the hosting activity's cache, so it outlives configuration
 * changes and is dropped only when the fragment is destroyed for good. A delegate is created on
 * attach and loads or builds the component in onCreate. onResume and onSaveInstanceState tell it
 * whether the system is recreating the fragment, and onDestroy clears the cache entry in the other
 * case.
 */
package com.raltemex.lib.dagger;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import static com.a.a.Checks.checkNotNull;

/**
 * Fragment with automatic component life-cycle management, which helps you with working with Dagger.
 * <p>
 * The component is kept in the cache of the hosting activity.
 */
public abstract class ComponentFragment<Component> extends Fragment implements ComponentProvider<Component> {
    private ComponentDelegate<Component> componentDelegate;
    private final ComponentFactory<Component> componentFactory = () -> {
        Component component = onCreateNonConfigurationComponent();
        checkNotNull(component, "component == null");
        return component;
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must come before onCreate, which uses the delegate; by this point the host activity has
        // to provide a cache.
        componentDelegate = ComponentDelegateFactory.create(this, componentFactory);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        componentDelegate.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved id lets the recreated fragment find its component again in the retained cache.
        componentDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        componentDelegate.onDestroy();
        super.onDestroy();
    }

    @NonNull
    @Override
    public Component getComponent() {
        return componentDelegate.provideComponent();
    }

    @NonNull
    protected abstract Component onCreateNonConfigurationComponent();
}
