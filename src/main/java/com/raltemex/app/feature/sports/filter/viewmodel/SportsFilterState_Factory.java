/*
 * Dagger factory for FilterViewStateMapper that builds a new mapper on every get(). The factory
 * itself is one shared instance held in a nested class.
 */
package com.raltemex.app.feature.sports.filter.viewmodel;

public final class SportsFilterState_Factory implements dagger.internal.Factory<FilterViewStateMapper> {
    @Override
    public FilterViewStateMapper get() {
        // newInstance constructs a fresh mapper each call, so this binding hands out no shared
        // mapper.
        return newInstance();
    }

    public static SportsFilterState_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static FilterViewStateMapper newInstance() {
        return new FilterViewStateMapper();
    }

    /**
     * The JVM creates INSTANCE when this nested class is first used, so create() gives the same
     * factory every time.
     */
    public static final class InstanceHolder {
        public static final SportsFilterState_Factory INSTANCE = new SportsFilterState_Factory();

        public static SportsFilterState_Factory getInstance() {
            return INSTANCE;
        }
    }
}
