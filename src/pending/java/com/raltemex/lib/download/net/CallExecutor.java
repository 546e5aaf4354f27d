package com.raltemex.lib.download.net;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The executor takes care to make an actual {@link Call}.
 */
class CallExecutor {
  static final CallExecutor INSTANCE = new CallExecutor();

  /**
   * Execute the call and generate a proper response
   */
  public <Data> BlockingResponse<Data> makeACall(Call<Data> call) {
    // The call runs synchronously on the calling thread. An IOException becomes a network-error
    // response instead of being thrown.
    try {
      final Response<Data> response = call.execute();
      return BlockingResponse.wrap(response);
    } catch (IOException e) {
      return BlockingResponse.asNetworkError(e);
    }
  }
}
