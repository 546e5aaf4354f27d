/*
 * Supplies ShareSnackbar with no dependencies. getInstance returns one shared factory held by a
 * nested holder class, and get builds a new ShareSnackbar each time it is called, so the factory
 * itself keeps no state.
 */
package com.raltemex.app.util;

import dagger.internal.Factory;

public final class DeviceInfoHolderFactory implements Factory<ShareSnackbar> {

    public static DeviceInfoHolderFactory getInstance() {
        return DeviceInfoHolderFactory.SingletonHolder.getInstance();
    }

    public static ShareSnackbar newInstance() {
        return new ShareSnackbar();
    }

    @Override
    public ShareSnackbar get() {
        return newInstance();
    }

    public static final class SingletonHolder {
        public static final DeviceInfoHolderFactory instance = new DeviceInfoHolderFactory();

        public static  DeviceInfoHolderFactory getInstance() {
            return instance;
        }
    }

}
