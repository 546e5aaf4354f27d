/*
 * A Dagger Factory that builds a new StubCastSessionManager, which takes no dependencies, on every
 * get() call; the factory itself is one shared instance kept in InstanceHolder.
 */
package com.raltemex.app.feature.cast.lib;

import dagger.internal.Factory;

public final class CastHelperFactory implements Factory<StubCastSessionManager> {
    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded.
         */
        public static final CastHelperFactory INSTANCE = new CastHelperFactory();

        public static CastHelperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static CastHelperFactory getInstance() {
        return CastHelperFactory.InstanceHolder.getInstance();
    }

    public static StubCastSessionManager newInstance() {
        return new StubCastSessionManager();
    }

    @Override
    public StubCastSessionManager get() {
        return newInstance();
    }
}
