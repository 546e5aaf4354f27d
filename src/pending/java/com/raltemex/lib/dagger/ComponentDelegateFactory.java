/*
 * Creates a ComponentDelegate for a fragment, taking the cache from the hosting activity so that
 * fragment components share that activity's retained cache and id counter.
 */
package com.raltemex.lib.dagger;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import static com.a.a.Checks.checkNotNull;

/**
 * Helper class that instantiates {@link com.raltemex.lib.dagger.ComponentDelegate}.
 */
public class ComponentDelegateFactory {

    /**
     * Private so the class holds only static helpers.
     */
    private ComponentDelegateFactory() {
    }

    @CheckResult
    @NonNull
    public static <Component> ComponentDelegate<Component> create(@NonNull Fragment fragment, @NonNull ComponentFactory<Component> componentFactory) {
        checkNotNull(fragment, "fragment == null");
        checkNotNull(componentFactory, "componentFactory == null");
        FragmentActivity activity = fragment.getActivity();
        // Also fails when the fragment is not attached, since getActivity then returns null and
        // null is not an instance of the provider.
        if (!(activity instanceof ComponentCache.Provider)) {
            throw new RuntimeException("Fragment must be attached to an Activity that implements " + ComponentCache.Provider.class.getSimpleName());
        }
        ComponentCache.Provider provider = (ComponentCache.Provider) activity;
        return new ComponentDelegate<>(provider.provideCache(), componentFactory);
    }
}
