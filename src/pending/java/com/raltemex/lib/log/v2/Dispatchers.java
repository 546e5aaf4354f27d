package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import java.util.List;

import rx.b.f;
import rx.g_2;

/**
 * Sends one dispatch request to every configured dispatcher and builds one DispatchResult from
 * their per-dispatcher results.
 */
class Dispatchers {

    private final List<Dispatcher> dispatchers;
    private final DispatcherRequestFactory dispatcherRequestFactory;
    private final DispatcherResultFactory dispatcherResultFactory;
    private final DispatchResultFactory dispatchResultFactory;

    private Dispatchers(List<Dispatcher> dispatchers, DispatcherRequestFactory dispatcherRequestFactory, DispatcherResultFactory dispatcherResultFactory, DispatchResultFactory dispatchResultFactory) {
        this.dispatchers = dispatchers;
        this.dispatcherRequestFactory = dispatcherRequestFactory;
        this.dispatcherResultFactory = dispatcherResultFactory;
        this.dispatchResultFactory = dispatchResultFactory;
    }

    public static Dispatchers create(@NonNull List<Dispatcher> dispatchers) {
        return new Dispatchers(dispatchers, new DispatcherRequestFactory(), new DispatcherResultFactory(), new DispatchResultFactory());
    }

    // TODO Methods that call other methods, decide if those should be public or private
    g_2<DispatchResult> dispatch(@NonNull final DispatchRequest request) {
        return g_2.b(dispatchAll(request)) //
                .u() //
                .d(new f<List<Dispatcher.Result>, DispatchResult>() { //
                    @Override
                    public DispatchResult call(List<Dispatcher.Result> results) {
                        // The per-dispatcher results are combined into a single result here.
                        return dispatchResultFactory.create(results);
                    }
                });
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    g_2<g_2<Dispatcher.Result>> dispatchAll(final DispatchRequest dispatchRequest) {
        // Each configured dispatcher gets its own dispatch, built from the same request.
        return g_2.a(dispatchers) //
                .d(new f<Dispatcher, g_2<Dispatcher.Result>>() { //
                    @Override
                    public g_2<Dispatcher.Result> call(final Dispatcher dispatcher) {
                        return dispatch(dispatchRequest, dispatcher);
                    }
                });
    }

    private g_2<Dispatcher.Result> dispatch(final DispatchRequest dispatchRequest, final Dispatcher dispatcher) {
        Dispatcher.Request request = dispatcherRequestFactory.create(dispatchRequest, dispatcher);
        // A dispatcher with no events addressed to it is not called and contributes no Result, so
        // it can never appear among the failures.
        return request.isEmpty() ? g_2.<Dispatcher.Result>c() : //
                dispatcher.dispatch(request) //
                        .f(new f<Throwable, Dispatcher.Result>() { //
                            @Override
                            public Dispatcher.Result call(Throwable throwable) {
                                // An error from the dispatcher becomes a Result listing all of its
                                // events as failed.
                                return dispatcherResultFactory.createFailed(dispatchRequest, dispatcher);
                            }
                        });
    }
}
