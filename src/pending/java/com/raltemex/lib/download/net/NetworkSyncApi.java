/*
 * Sends sync events over the network by double dispatch: the public sendEvent asks the
 * EventRequest to visit this object, and the request calls back the overload for its concrete
 * type. Each overload maps the request to a SyncDownloadEvent. The private sendEvent then sends
 * that event through DownloadClient under the event's own user id and maps the BlockingResponse to
 * a SyncResponse.
 */
package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;

import com.raltemex.lib.info.InfoProvider;

/**
 * Network implementation of sync API.
 */
public class NetworkSyncApi extends SyncApi {

  @NonNull
  private final DownloadClient client;

  @NonNull
  private final SyncEventRequestMapper syncEventRequestMapper;

  @NonNull
  private final SyncEventResponseMapper responseMapper;

  NetworkSyncApi(@NonNull DownloadClient downloadClient,
                 @NonNull SyncEventRequestMapper syncEventRequestMapper,
                 @NonNull SyncEventResponseMapper syncEventResponseMapper) {
    this.client = downloadClient;
    this.syncEventRequestMapper = syncEventRequestMapper;
    this.responseMapper = syncEventResponseMapper;
  }

  @NonNull
  public static NetworkSyncApi create(@NonNull ApiServiceFactory apiServiceFactory,
                                      @NonNull InfoProvider infoProvider) {
    final DownloadClient client = DownloadClient.create(apiServiceFactory, infoProvider);
    // A fresh request mapper for each instance, while the response mapper is a shared singleton.
    final SyncEventRequestMapper requestMapper = new SyncEventRequestMapper();
    return new NetworkSyncApi(
        client,
        requestMapper,
        SyncEventResponseMapper.INSTANCE
    );
  }

  @Override
  @NonNull
  public SyncResponse<SyncEventResponse> sendEvent(@NonNull EventRequest eventRequest) {
    // Each shown request type's final visit calls the matching package-private overload below.
    return eventRequest.visit(this);
  }

  @Override
  SyncResponse<SyncEventResponse> sendEvent(@NonNull ProgressEventRequest request) {
    final SyncDownloadEvent eventRequestDataEntity = syncEventRequestMapper.toDataEntity(request);
    return sendEvent(eventRequestDataEntity);
  }

  @Override
  SyncResponse<SyncEventResponse> sendEvent(@NonNull CreateEventRequest request) {
    final SyncDownloadEvent eventRequestDataEntity = syncEventRequestMapper.toDataEntity(request);
    return sendEvent(eventRequestDataEntity);
  }

  @Override
  SyncResponse<SyncEventResponse> sendEvent(@NonNull GenericEventRequest request) {
    final SyncDownloadEvent eventRequestDataEntity = syncEventRequestMapper.toDataEntity(request);
    return sendEvent(eventRequestDataEntity);
  }

  @NonNull
  private SyncResponse<SyncEventResponse> sendEvent(final SyncDownloadEvent eventRequestDataEntity) {
    // The event's user id serves as the expected id, so DownloadClient refuses the event with a
    // 401 error when it differs from the signed-in user or either id is missing.
    final String userId = eventRequestDataEntity.userId();
    final BlockingResponse<DownloadEventsResponses> response = client.sendEvent(userId, eventRequestDataEntity);
    return responseMapper.toDomainEntity(response);
  }
}
