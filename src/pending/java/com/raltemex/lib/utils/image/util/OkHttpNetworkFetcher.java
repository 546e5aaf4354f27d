/*
 * Fetches images for Fresco's pipeline over OkHttp and records timing for each request. The
 * pipeline calls createFetchState to get per-request state, then fetch, which builds an uncached
 * GET, hooks cancellation to the producer context and enqueues the call asynchronously. OkHttp's
 * callback either streams the body to the pipeline callback or routes the error through
 * handleException. Timestamps written into the state at submit, response and completion are turned
 * by getExtraMap into elapsed-time figures.
 */
package com.raltemex.lib.utils.image.util;

import android.os.Looper;
import android.os.SystemClock;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.raltemex.lib.utils.network.Uri;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpNetworkFetcher extends BaseNetworkFetcher<OkHttpNetworkFetcher.OkHttpNetworkFetchState>{

  private static final String QUEUE_TIME = "queue_time";
  private static final String FETCH_TIME = "fetch_time";
  private static final String TOTAL_TIME = "total_time";
  private static final String IMAGE_SIZE = "image_size";
  private static final String TAG = "OkHttpNetworkFetchProducer";

  private final OkHttpClient okHttpClient;

  /**
   * Taken from the client's dispatcher, so cancellation requested on the main thread runs on
   * OkHttp's own thread pool.
   */
  private Executor cancellationExecutor;

  OkHttpNetworkFetcher(OkHttpClient okHttpClient) {
    this.okHttpClient = okHttpClient;
    this.cancellationExecutor = okHttpClient.dispatcher().executorService();
  }

  @Override
  public OkHttpNetworkFetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
    return new OkHttpNetworkFetchState(consumer, producerContext);
  }

  @Override
  public void fetch(final OkHttpNetworkFetchState fetchState, final NetworkFetcher.Callback callback) {
    // elapsedRealtime is monotonic, so the differences in getExtraMap do not shift when the wall
    // clock changes.
    fetchState.submitTime = SystemClock.elapsedRealtime();

    Uri imageUri = Uri.fromAndroidUri(fetchState.getUri());

    // noStore keeps OkHttp from writing this response to its HTTP cache.
    Request request = new Request.Builder()
        .cacheControl(new CacheControl.Builder().noStore().build())
        .url(imageUri.toString())
        .get()
        .build();

    final Call call = okHttpClient.newCall(request);

    fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
      @Override
      public void onCancellationRequested() {
        // Call.cancel is kept off the main thread: a request arriving on the main looper is handed
        // to the dispatcher's executor, while on any other thread it runs inline.
        if (Looper.myLooper() != Looper.getMainLooper()) {
          call.cancel();
        } else {
          cancellationExecutor.execute(call::cancel);
        }
      }
    });

    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        handleException(call, e, callback);
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        fetchState.responseTime = SystemClock.elapsedRealtime();

        if (!response.isSuccessful()) {
          // Non-success responses become failures with the Response's text in the message, and the
          // response is closed here because its body is never read.
          handleException(call, new IOException("Unexpected HTTP code " + response), callback);
          response.close();
          return;
        }

        ResponseBody body = response.body();

        try {
          long contentLength = body.contentLength();
          // OkHttp reports -1 when the length is unknown, so a response without a length is passed
          // to the pipeline as 0.
          if (contentLength < 0) {
            contentLength = 0;
          }

          // The body is closed in the finally block once onResponse returns, whether it completed
          // or threw.
          callback.onResponse(body.byteStream(), (int) contentLength);
        } catch (Exception e) {
          handleException(call, e, callback);
        } finally {
          try {
            body.close();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });
  }

  @Override
  public void onFetchCompletion(OkHttpNetworkFetchState fetchState, int byteSize) {
    fetchState.fetchCompleteTime = SystemClock.elapsedRealtime();
  }

  @Override
  public Map<String, String> getExtraMap(final OkHttpNetworkFetchState fetchState, final int byteSize) {
    Map<String, String> extraMap = new HashMap<>(4);
    // Queue time runs from submit to response, fetch time from response to completion, and total
    // time is their sum; for example, submit 1000, response 1250 and complete 1400 give 250, 150
    // and 400.
    extraMap.put(QUEUE_TIME, Long.toString(fetchState.responseTime - fetchState.submitTime));
    extraMap.put(FETCH_TIME, Long.toString(fetchState.fetchCompleteTime - fetchState.responseTime));
    extraMap.put(TOTAL_TIME, Long.toString(fetchState.fetchCompleteTime - fetchState.submitTime));
    extraMap.put(IMAGE_SIZE, Integer.toString(byteSize));

    return extraMap;
  }

  private void handleException(final Call call, final Exception e, final NetworkFetcher.Callback callback) {
    // A failure on a cancelled call is reported as a cancellation rather than an error, since a
    // cancelled OkHttp call fails with an IOException.
    if (call.isCanceled()) {
      callback.onCancellation();
    } else {
      callback.onFailure(e);
    }
  }

  /**
   * Per-request state whose three timestamps are elapsedRealtime milliseconds, set by fetch, the
   * response callback and onFetchCompletion in turn.
   */
  public static class OkHttpNetworkFetchState extends FetchState {
    public long submitTime;
    public long responseTime;
    public long fetchCompleteTime;

    public OkHttpNetworkFetchState(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
      super(consumer, producerContext);
    }
  }
}
