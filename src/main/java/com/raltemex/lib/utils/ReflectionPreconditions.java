package com.raltemex.lib.utils;

import androidx.annotation.NonNull;

/**
 * Checks that classes meet what reflective creation needs.
 */
public final class ReflectionPreconditions {

    private ReflectionPreconditions() {
    }

    /**
     * Throws IllegalArgumentException unless the class has a public no-argument constructor.
     */
    public static void checkHasEmptyConstructor(@NonNull Class<?> clazz) {
        try {
            clazz.getConstructor();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(clazz.getName() + " has no public empty constructor", e);
        }
    }
}
