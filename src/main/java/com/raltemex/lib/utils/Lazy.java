/*
 * Caches the object built by a subclass's newInstance, so it is built on the first get() and the
 * same object is returned afterwards.
 */
package com.raltemex.lib.utils;

import androidx.annotation.NonNull;

public abstract class Lazy<T> {

    private T instance;

    /**
     * Returns instance of requested class
     *
     * @return instance
     */
    @NonNull
    public final T get() {
        // A null result is not cached, so newInstance would run again on the next get().
        if (instance == null) {
            instance = newInstance();
        }
        return instance;
    }

    @NonNull
    public abstract T newInstance();
}
