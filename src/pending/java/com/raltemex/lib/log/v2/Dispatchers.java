/*
 * Fans one DispatchRequest out to every configured dispatcher and folds their answers into a
 * single DispatchResult. For each dispatcher a per-dispatcher request is built; an empty one is
 * skipped, otherwise the dispatcher is called and any error becomes a result that marks all of its
 * events failed. dispatch combines the per-dispatcher streams from dispatchAll, collects them into
 * a list and hands that list to DispatchResultFactory.
 */
package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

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
    Observable<DispatchResult> dispatch(@NonNull final DispatchRequest request) {
        // toList emits only after the stream before it completes, so a single DispatchResult
        // appears once the stream built from dispatchAll completes; skipped dispatchers add no
        // entry to the list.
        return Observable.b(dispatchAll(request)) //
                .toList() //
                .map(new Func1<List<Dispatcher.Result>, DispatchResult>() { //
                    @Override
                    public DispatchResult call(List<Dispatcher.Result> results) {
                        return dispatchResultFactory.create(results);
                    }
                });
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    Observable<Observable<Dispatcher.Result>> dispatchAll(final DispatchRequest dispatchRequest) {
        // The map calls dispatch(request, dispatcher) for each dispatcher in list order as the
        // outer stream is consumed, so a dispatcher that works eagerly inside dispatch, like
        // LogCatEventDispatcher, does its work at that moment.
        return Observable.from(dispatchers) //
                .map(new Func1<Dispatcher, Observable<Dispatcher.Result>>() { //
                    @Override
                    public Observable<Dispatcher.Result> call(final Dispatcher dispatcher) {
                        return dispatch(dispatchRequest, dispatcher);
                    }
                });
    }

    private Observable<Dispatcher.Result> dispatch(final DispatchRequest dispatchRequest, final Dispatcher dispatcher) {
        Dispatcher.Request request = dispatcherRequestFactory.create(dispatchRequest, dispatcher);
        // If the request holds no events for a dispatcher, that dispatcher is never called and
        // emits nothing. onErrorReturn keeps one dispatcher's error from ending the whole fan-out;
        // the substitute result lists every event meant for it as failed, so EventLogger re-queues
        // them.
        return request.isEmpty() ? Observable.<Dispatcher.Result>empty() : //
                dispatcher.dispatch(request) //
                        .onErrorReturn(new Func1<Throwable, Dispatcher.Result>() { //
                            @Override
                            public Dispatcher.Result call(Throwable throwable) {
                                return dispatcherResultFactory.createFailed(dispatchRequest, dispatcher);
                            }
                        });
    }
}
