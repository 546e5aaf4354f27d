/*
 * Keeps one component per screen for a FragmentActivity in its retained cache. When the parent
 * hands over the cache during onCreate, a delegate reuses the component stored under the saved id
 * or creates it through onCreateNonConfigurationComponent. The delegate releases it on destroy
 * unless onSaveInstanceState ran after the last onResume.
 */
package com.raltemex.lib.dagger;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import static com.a.a.Checks.checkNotNull;

/**
 * FragmentActivity with automatic component life-cycle management, which helps you with working with Dagger.
 * <p>
 * Scope of a component provided by this FragmentActivity is equal to a scope of an activity.
 */
public abstract class ComponentFragmentActivity<Component> extends ComponentCacheFragmentActivity implements ComponentProvider<Component> {
    private ComponentDelegate<Component> componentDelegate;
    /**
     * The lambda is called only when the cache holds no component for the id, so the subclass
     * method runs once per cached component, not once per activity instance.
     */
    private final ComponentFactory<Component> componentFactory = () -> {
        Component component = onCreateNonConfigurationComponent();
        checkNotNull(component, "component == null");
        return component;
    };

    @Override
    void onComponentCacheCreated(@Nullable Bundle savedInstanceState, @NonNull ComponentCache componentCache) {
        componentDelegate = new ComponentDelegate<>(componentCache, componentFactory);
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
