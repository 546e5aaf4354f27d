/*
 * Adds a second, activity-level component to the component-managing activity, derived from the
 * screen component, and a lifecycle registry so the activity can act as a LifecycleOwner. The
 * screen component comes from the cache through the parent's onComponentCacheCreated hook, which
 * then calls onScreenComponentCreated, and that is where the activity component is built. Each
 * activity callback runs the parent first and then forwards the matching event to the registry.
 */
package com.raltemex.lib.dagger;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import static com.a.a.Checks.checkNotNull;

/**
 * Activity with automatic component life-cycle management, which helps you with working with Dagger.
 * <p>
 * Scope of a component provided by this activity is equal to a scope of an activity.
 */
public abstract class ComponentActivity2<ActivityComponent, ScreenComponent> extends ComponentActivity<ScreenComponent>
    implements LifecycleOwner {

    /**
     * Built anew on every onCreate from the current screen component; unlike the screen component,
     * it is not stored in the cache.
     */
    private ActivityComponent activityComponent;
    
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        // Observers get ON_DESTROY only after the parent has released the screen component for an
        // activity that is finishing.
        super.onDestroy();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    final void onScreenComponentCreated(@NonNull ScreenComponent screenComponent) {
        activityComponent = onCreateActivityComponent(screenComponent);
        checkNotNull(activityComponent, "onCreateActivityComponent(screenComponent) should not return null");
    }

    /**
     * Returns fields injecting component for an activity.
     *
     * @return The injecting component
     */
    @NonNull
    public ActivityComponent getActivityComponent() {
        // Stays null until onCreate has run onScreenComponentCreated.
        return checkNotNull(activityComponent, "activityComponent == null");
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    @NonNull
    protected abstract ActivityComponent onCreateActivityComponent(@NonNull ScreenComponent screenComponent);

}
