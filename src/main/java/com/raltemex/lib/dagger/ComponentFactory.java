package com.raltemex.lib.dagger;

import android.support.annotation.NonNull;

/**
 * Simple factory to create components when requested.
 *
 * @param <Component> Type of your component object.
 */
public interface ComponentFactory<Component> {

    /**
     * Called only on a cache miss and must not return null.
     */
    @NonNull
    Component createComponent();
}
