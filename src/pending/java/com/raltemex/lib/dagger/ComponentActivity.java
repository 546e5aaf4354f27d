package com.raltemex.lib.dagger;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import static com.a.a.Checks.checkNotNull;

/**
 * Activity with automatic component life-cycle management, which helps you with working with Dagger.
 * <p>
 * Scope of a component provided by this activity is equal to a scope of an activity.
 */
public abstract class ComponentActivity<Component> extends ComponentCacheActivity implements ComponentProvider<Component> {
    /**
     * Assigned in onComponentCacheCreated, which runs during onCreate before
     * AppCompatActivity.onCreate; it is null before that.
     */
    private ComponentDelegate<Component> componentDelegate;
    /**
     * The cache calls this only when it holds no component for the id, so a configuration change
     * reuses the component instead of building a new one.
     */
    private final ComponentFactory<Component> componentFactory = () -> {
        Component component = onCreateNonConfigurationComponent();
        checkNotNull(component, "component == null");
        return component;
    };

    /**
     * The delegate must run onCreate before getComponent is called, or provideComponent throws
     * IllegalStateException.
     */
    @Override
    final void onComponentCacheCreated(@Nullable Bundle savedInstanceState, @NonNull ComponentCache componentCache) {
        componentDelegate = new ComponentDelegate<>(componentCache, componentFactory);
        componentDelegate.onCreate(savedInstanceState);
        // Notify subclasses.
        onScreenComponentCreated(getComponent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the "destroyed by system" mark, so a later finishing onDestroy releases the
        // component.
        componentDelegate.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        componentDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // A destroy not preceded by onSaveInstanceState since the last onResume removes the
        // component from the cache.
        componentDelegate.onDestroy();
        super.onDestroy();
    }

    @NonNull
    @Override
    public Component getComponent() {
        // Throws IllegalStateException before onCreate, or after a finishing onDestroy has
        // released the component.
        return componentDelegate.provideComponent();
    }

    /**
     * Called only on a cache miss: on a fresh start, or after the retained cache was lost.
     */
    @NonNull
    protected abstract Component onCreateNonConfigurationComponent();

    /**
     * Called once the screen component is available. No-op by default.
     *
     * @param screenComponent Component of current screen.
     */
    void onScreenComponentCreated(@NonNull Component screenComponent) { }
}
