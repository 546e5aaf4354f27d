package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;

import com.raltemex.lib.download.ToDomainEntityMapper;

/**
 * Base mapper handles processing of a response wrapper.
 * @param <Domain> data type of domain SyncResponse data instance
 * @param <Data> data type of network response (to be wrapped by SyncResponse).
 */
abstract class BaseResponseMapper<Domain, Data>
    implements ToDomainEntityMapper<SyncResponse<Domain>, BlockingResponse<Data>> {

  @NonNull
  @Override
  public SyncResponse<Domain> toDomainEntity(@NonNull BlockingResponse<Data> networkResponse) {
    // Network errors are tested before isSuccessful, so only responses that reached the server are
    // split into success or server error.
    return BlockingResponse.isNetworkError(networkResponse)
        ? processNetworkError(networkResponse)
        : (networkResponse.isSuccessful()
            ? processSuccessResponse(networkResponse)
            : processServerError(networkResponse));
  }

  @NonNull
  private SyncResponse<Domain> processServerError(@NonNull BlockingResponse<Data> networkResponse) {
    // The server's code and message are carried into a ServerErrorResponse.
    final ServerError serverError = networkResponse.extractServerError();
    return SyncResponse.fromError(
        ServerErrorResponse.create(serverError.code(), serverError.message())
    );
  }

  @NonNull
  private SyncResponse<Domain> processNetworkError(@NonNull BlockingResponse<Data> networkResponse) {
    // The throwable from the failed call is kept as the reason.
    return SyncResponse.fromError(NetworkErrorResponse.create(BlockingResponse.extractReason(networkResponse)));
  }

  /**
   * The response is successful.
   * <p/>
   * Subclass has to implement.
   */
  @NonNull
  protected abstract SyncResponse<Domain> processSuccessResponse(@NonNull BlockingResponse<Data> networkResponse);
}
