package com.raltemex.lib.rx.scheduler;

import android.content.Context;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.github.pwittchen.reactivenetwork.library.Connectivity;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.functions.Func1;

/**
 * <p>A retry operator which waits for network connectivity before retrying actual observable. Waiting for connectivity
 * is accomplished by binding an operator to an observable of connectivity state.
 * <p>Only errors that are instances of a white-listed type are eligible for the connectivity check; all other errors
 * are emitted downstream immediately.
 *
 * @see ReactiveNetwork
 */
public class NetworkAvailable implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final Observable<Connectivity> networkObservable;
    private final Set<Class<? extends Throwable>> whiteList;

    private NetworkAvailable(Context context, Class<? extends Throwable>... exceptionTypes) {
        this(ReactiveNetwork.observeNetworkConnectivity(context), exceptionTypes);
    }

    @VisibleForTesting
    NetworkAvailable(Observable<Connectivity> networkObservable, Class<? extends Throwable>... exceptionTypes) {
        this.networkObservable = networkObservable;

        // A null array and an empty one both leave the set empty, so every error passes downstream
        // and no retry ever happens.
        if (exceptionTypes == null) {
            whiteList = Collections.emptySet();
        } else {
            // Duplicate types collapse into one entry.
            whiteList = new HashSet<>(Arrays.asList(exceptionTypes));
        }
    }

    /**
     * <p>A retry operator which waits for network connectivity before retrying actual observable. Filters
     * {@link IOException} errors.
     *
     * @param context The context
     * @return The retry operator. See description of the class for more details.
     */
    @NonNull
    public static Func1<Observable<? extends Throwable>, Observable<?>> onIOException(@NonNull Context context) {
        return new NetworkAvailable(context, IOException.class);
    }

    /**
     * <p>A retry operator which waits for network connectivity before retrying actual observable. Filters
     * errors based on their type. Pass nothing for a no-op function.
     *
     * @param context        The context
     * @param exceptionTypes The eligible exception types.
     * @return The retry operator. See description of the class for more details.
     */
    @NonNull
    public static Func1<Observable<? extends Throwable>, Observable<?>> onExceptions(@NonNull Context context,
                                                                                     Class<? extends Throwable>... exceptionTypes
    ) {
        return new NetworkAvailable(context, exceptionTypes);
    }

    private boolean isWhiteListed(Throwable throwable) {
        for (Class<? extends Throwable> type : whiteList) {
            if (type.isInstance(throwable)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        // Each upstream error gets its own inner observable. An item from it resubscribes the
        // source, and an error from it ends the chain with that error.
        return observable.flatMap(new Func1<Throwable, Observable<?>>() {

            @Override
            public Observable<?> call(Throwable throwable) {
                // Matches a listed type or any subclass of it. Each eligible error subscribes afresh
                // to the connectivity stream, skips other states, and retries on the first
                // CONNECTED state.
                if (isWhiteListed(throwable)) {
                    // Check for network connectivity change
                    return networkObservable
                            .filter(new Func1<Connectivity, Boolean>() {
                                @Override
                                public Boolean call(Connectivity connectivity) {
                                    // Trigger only on AVAILABLE
                                    return connectivity.getState() == NetworkInfo.State.CONNECTED;
                                }
                            })
                            .first(); // Delay retry after first event fires
                } else {
                    // Emit downstream error immediately
                    return Observable.error(throwable);
                }
            }
        });
    }

}
