package com.raltemex.app.feature.profile.loading.leanback;

import com.raltemex.app.data.AuthRepository;
import com.raltemex.app.feature.user.lib.UserSyncManager;
import com.raltemex.lib.info.AppSession;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.a_2;

/**
 * Static setters for the view model's fields, called by the factory right after construction. The
 * fields must stay non-private in this package. Each call overwrites the current value, null
 * included.
 */
public final class LoadingProfileLeanbackFieldInjector implements a_2<LoadingProfileLeanbackViewModel> {
  public static void injectData(LoadingProfileLeanbackViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectSchedulers(LoadingProfileLeanbackViewModel instance,
      AppSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectUser(LoadingProfileLeanbackViewModel instance,
      UserSyncManager userSyncManager) {
    instance.userSyncManager = userSyncManager;
  }

  public static void injectSessionStore(LoadingProfileLeanbackViewModel instance,
      UserSessionStore userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }

  public static void injectRepository(LoadingProfileLeanbackViewModel instance,
      RepositoryApi repositoryApi) {
    instance.repositoryApi = repositoryApi;
  }

  public static void injectAppSession(LoadingProfileLeanbackViewModel instance,
      AppSession appSession) {
    instance.appSession = appSession;
  }
}
