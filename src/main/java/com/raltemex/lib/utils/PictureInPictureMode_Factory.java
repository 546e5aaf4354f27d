/*
 * Supplies PictureInPictureMode objects to Dagger. The constructor needs no arguments, so one
 * stateless factory from the holder class serves every caller.
 */
package com.raltemex.lib.utils;

import dagger.internal.Factory;

public final class PictureInPictureMode_Factory implements Factory<PictureInPictureMode> {
    public static final class InstanceHolder {
        private static final PictureInPictureMode_Factory INSTANCE = new PictureInPictureMode_Factory();

        private InstanceHolder() {
        }
    }

    public static PictureInPictureMode_Factory create() {
        return InstanceHolder.INSTANCE;
    }
    public static PictureInPictureMode newInstance() {
        return new PictureInPictureMode();
    }
    @Override
    public PictureInPictureMode get() {
        // Each call builds a new PictureInPictureMode.
        return newInstance();
    }
}
