/*
 * Supplies AppUtility with no dependencies: create hands out one shared factory kept in a nested
 * holder class, while get and newInstance construct a new AppUtility on every call.
 */
package com.raltemex.app.util;

import dagger.internal.Factory;

public final class AppUtilityFactory implements Factory<AppUtility> {

    public static AppUtilityFactory create() {
        return AppUtilityFactory.SingletonHolder.getInstance();
    }

    public static AppUtility newInstance() {
        return new AppUtility();
    }

    @Override
    public AppUtility get() {
        return newInstance();
    }

    public static final class SingletonHolder {
        public static final AppUtilityFactory instance = new AppUtilityFactory();

        public static  AppUtilityFactory getInstance() {
            return instance;
        }
    }
}
