package com.raltemex.lib.rx.scheduler;

import android.content.Context;
import android.support.annotation.NonNull;

import rx.Observable;

/**
 * Provides retry policy for RX operation.
 */
public class RxRetryPolicy {

    private final Context context;

    public RxRetryPolicy(Context context) {
        this.context = context;
    }

    /**
     * Retry when <code>onError(IOException)</code> is called, once network connection is available.
     *
     * <p class='note'>
     * For more details see {@link NetworkAvailable#onIOException(Context)}.
     *
     * @param <T> The return type in the RX chain.
     * @return The retry transformer.
     */
    @NonNull
    public <T> Observable.Transformer<T, T> retryOnIOException() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Retries have no count limit while every failure is exactly IOException, each
                // waiting for a CONNECTED state. Any other error, including an IOException
                // subclass, ends the chain.
                return observable.retryWhen(NetworkAvailable.onIOException(context));
            }
        };
    }

}
