package com.raltemex.lib.dagger;

/**
 * Interface for objects that provide its component.
 *
 * @param <Component> Type of a provided component
 */
public interface ComponentProvider<Component> {
    /**
     * The implementations here throw IllegalStateException outside their lifecycle window.
     */
    Component getComponent();
}
