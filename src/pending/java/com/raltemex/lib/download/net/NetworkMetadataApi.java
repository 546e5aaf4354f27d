/*
 * Lists the user's remote downloads over the network. It asks DownloadClient for them on behalf of
 * the signed-in user and turns the raw BlockingResponse into a SyncResponse with
 * RemoteDownloadsResponseMapper.
 */
package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;

import com.raltemex.lib.info.AuthenticationInfo;
import com.raltemex.lib.info.InfoProvider;

/**
 * Network implementation of metadata API
 */
public class NetworkMetadataApi extends MetadataApi {

  @NonNull
  private final DownloadClient client;

  @NonNull
  private final RemoteDownloadsResponseMapper remoteDownloadsResponseMapper;

  @NonNull
  private final AuthenticationInfo authenticationInfo;

  NetworkMetadataApi(@NonNull DownloadClient downloadClient,
                     @NonNull RemoteDownloadsResponseMapper remoteDownloadsResponseMapper,
                     @NonNull AuthenticationInfo authenticationInfo) {
    this.client                         = downloadClient;
    this.remoteDownloadsResponseMapper  = remoteDownloadsResponseMapper;
    this.authenticationInfo             = authenticationInfo;
  }

  /**
   * The client and the authentication info both come from the same InfoProvider.
   */
  public static NetworkMetadataApi create(@NonNull ApiServiceFactory apiServiceFactory,
                                          @NonNull InfoProvider infoProvider) {
    return new NetworkMetadataApi(
        DownloadClient.create(apiServiceFactory, infoProvider),
        RemoteDownloadsResponseMapper.INSTANCE,
        infoProvider.authenticationInfo()
    );
  }

  @NonNull
  @Override
  public SyncResponse<RemoteDownloads> listRemoteDownloads() {
    // The expected id is the current signed-in id, so when no user id is available the client
    // refuses the call with a 401 error, which the mapper then converts like any other response.
    final BlockingResponse<RemoteDownloadsResponse> response = client.listRemoteDownloads(authenticationInfo.userId());
    return remoteDownloadsResponseMapper.toDomainEntity(response);
  }
}
