/*
 * Builds UserlistEntryMapper objects; the mapper needs no dependencies, so one shared factory
 * instance serves every caller.
 */
package com.raltemex.app.feature.userLists.lib.pojo.internal.mapper;

import dagger.internal.Factory;

/**
 * A factory that creates the {@link UserlistEntryMapper}.
 */
public final class UserListsMapperFactory implements Factory<UserlistEntryMapper> {

    @Override
    public UserlistEntryMapper get() {
        return newInstance();
    }

    /**
     * The nested holder creates INSTANCE when the holder class is first initialised, following the
     * JVM's class-initialisation rules.
     */
    public static final class InstanceHolder {

        public static final UserListsMapperFactory INSTANCE = new UserListsMapperFactory();

        public static UserListsMapperFactory instance() {
            return INSTANCE;
        }
    }

    /**
     * Returns the same factory object on every call.
     */
    public static UserListsMapperFactory getInstance() {
        return InstanceHolder.instance();
    }

    /**
     * Only the factory is shared; each call still returns a new mapper.
     */
    public static UserlistEntryMapper newInstance() {
        return new UserlistEntryMapper();
    }
}
