package com.raltemex.app.feature.user.lib;

import com.raltemex.app.data.AuthRepository;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;

/**
 * Static setters for SyncUserDataService fields. Each writes one public field with no null check,
 * and all three must be set before fetching.
 */
public final class SyncUserDataServiceMembersInjector implements MembersInjector<SyncUserDataService> {
    public static void injectSchedulers(SyncUserDataService instance, AppSchedulers schedulers) {
        instance.schedulers = schedulers;
    }

    public static void injectDataService(SyncUserDataService instance,
                                         AuthRepository userDataService) {
        instance.userDataService = userDataService;
    }

    public static void injectSessionStore(SyncUserDataService instance,
                                          UserSessionStore userSessionStore) {
        instance.userSessionStore = userSessionStore;
    }
}
