/*
 * Sends download events and lists remote downloads over the download API, only for the user
 * currently signed in. Each public call first builds a Session from AuthenticationInfo and the
 * caller's expected user id. If that fails, it returns a 401 error response without touching the
 * network. Otherwise it passes the bearer token, user id and current language to the API and runs
 * the resulting Call through CallExecutor.
 */
package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.raltemex.lib.info.AuthenticationInfo;
import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.info.LanguageInfo;

import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

import retrofit2.Call;

/**
 * Downloads API client. The main role of this type is to pass userId thru the unknown current
 * app session.
 */
class DownloadClient {

  private final ApiServiceFactory.DownloadApi downloadApi;
  private final CallExecutor                  executor;
  /**
   * Read on every request rather than cached, so a login or logout between calls is seen by the
   * next call.
   */
  private final AuthenticationInfo          authenticationInfo;
  private final LanguageInfo                languageInfo;

  @VisibleForTesting
  DownloadClient(ApiServiceFactory.DownloadApi downloadApi, CallExecutor executor,
                 AuthenticationInfo authenticationInfo, LanguageInfo languageInfo) {
    this.downloadApi        = downloadApi;
    this.executor           = executor;
    this.authenticationInfo = authenticationInfo;
    this.languageInfo       = languageInfo;
  }

  static DownloadClient create(@NonNull ApiServiceFactory apiServiceFactory,
                               @NonNull InfoProvider infoProvider) {
    // The shared executor instance, so all clients made here use the same one.
    final CallExecutor executor = CallExecutor.INSTANCE;
    final ApiServiceFactory.DownloadApi downloadApi = apiServiceFactory.downloadApi();
    return new DownloadClient(
        downloadApi,
        executor,
        infoProvider.authenticationInfo(),
        infoProvider.languageInfo()
    );
  }

  @NonNull
  public BlockingResponse<DownloadEventsResponses> sendEvent(@NonNull String expectedUserId,
                                                             @NonNull SyncDownloadEvent downloadEvent) {
    // A single event goes through the batch path as a one-element collection, so both methods
    // share the session check.
    final Collection<SyncDownloadEvent> eventList = Collections.singleton(downloadEvent);
    return sendEvents(expectedUserId, eventList);
  }

  @NonNull
  public BlockingResponse<DownloadEventsResponses> sendEvents(@NonNull String expectedUserId,
                                                              @NonNull Collection<SyncDownloadEvent> downloadEvents) {
    final Session session = getSession(expectedUserId);
    if (session == null) {
      return BlockingResponse.as401Error();
    }

    final Call<DownloadEventsResponses> call = downloadApi.sendEvents(
        session.getToken(), session.userId,
        languageInfo.language(),
        downloadEvents
        );
    return executor.makeACall(call);
  }

  @NonNull
  public BlockingResponse<RemoteDownloadsResponse> listRemoteDownloads(@Nullable String expectedUserId) {
    final Session session = getSession(expectedUserId);
    if (session == null) {
      return BlockingResponse.as401Error();
    }

    final Call<RemoteDownloadsResponse> call =
        downloadApi.listRemoteDownloads(session.getToken(), session.userId, languageInfo.language());
    return executor.makeACall(call);
  }

  @Nullable
  private Session getSession(@Nullable String expectedUserId) {
    final String actualUserId = authenticationInfo.userId();
    final String authToken = authenticationInfo.accessToken();
    // Any missing piece means no session. With expected id "a" and signed-in id "b",
    // sessionBelongsDifferentUser is true and the result is null; userIsMissing being false
    // ensures expectedUserId is non-null before equals is called.
    final boolean userIsMissing = actualUserId == null || authToken == null || expectedUserId == null;
    final boolean sessionBelongsDifferentUser =
        !userIsMissing && !expectedUserId.equals(actualUserId);

    return userIsMissing || sessionBelongsDifferentUser
        ? null
        : new Session(actualUserId, authToken);
  }

  private static class Session {
    final String userId;
    final String token;

    private Session(String userId, String token) {
      this.userId = userId;
      this.token  = token;
    }

    public String getToken() {
      // Yields "Bearer " followed by the token; Locale.ENGLISH keeps the formatting independent of
      // the device locale.
      return String.format(Locale.ENGLISH, "Bearer %s", this.token);
    }
  }
}
