package com.raltemex.lib.leanback.rx;

import androidx.annotation.CheckResult;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate;

/**
 * Reactive wrapper around {@link ListRow} to support "action on near end of list" scrolling behaviour.
 *
 * Use {@link #createPaginationEventStream(int)} to trigger your action.
 *
 * @see ListRow for delegate list of row items
 */
public class RxListRow {

    @NonNull
    private final ArrayObjectAdapter rowsAdapter;
    @NonNull
    private final BaseItemViewSelectListenerHolder listenerHolder;
    @NonNull
    private final ListRow row;

    private final long debounceTimeout;

    public RxListRow(@NonNull ArrayObjectAdapter rowsAdapter,
                     @NonNull BaseItemViewSelectListenerHolder listenerHolder,
                     @NonNull ListRow row,
                     long debounceTimeout) {
        this.rowsAdapter = rowsAdapter;
        this.listenerHolder = listenerHolder;
        this.row = row;
        this.debounceTimeout = debounceTimeout;
    }

    /**
     * Reactive on near end of list event emitter
     * Pooling strategy is implicitly set to latest
     *
     * @param limit pagination limit, should be greater than zero
     *
     * @return flow of reactive event of stream that triggers on near end of list
     */
    @NonNull
    @CheckResult
    public Flowable<OffsetLimitSpec> createPaginationEventStream(@IntRange(from = 1) int limit) {
        // Must be called on the main thread, because the emitter attaches a UI listener.
        MainThreadDisposable.verifyMainThread();

        // @IntRange is only a lint hint, so zero and negative limits are rejected at runtime.
        if (limit < 0) {
            throw new IllegalArgumentException("Limit should not be negative number");
        }
        else if (limit == 0) {
            throw new IllegalArgumentException("Limit should not be zero");
        }

        // The row's adapter must be an ArrayObjectAdapter, or this cast throws.
        final ArrayObjectAdapter objectAdapter = (ArrayObjectAdapter) row.getAdapter();
        final OnItemViewSelectedEmitter emitter = new OnItemViewSelectedEmitter(
                listenerHolder,
                rowsAdapter,
                objectAdapter,
                limit
        );

        // BUFFER keeps every event until debounce or downstream consumes it.
        Flowable<OffsetLimitSpec> action = new FlowableCreate<>(emitter, BackpressureStrategy.BUFFER);
        // A zero or negative timeout disables debouncing. Otherwise only the last selection after
        // a quiet period of that many milliseconds passes.
        if (debounceTimeout > 0) {
            action = action.debounce(debounceTimeout, TimeUnit.MILLISECONDS);
        }

        // onBackpressureLatest keeps only the newest spec for a slow consumer. observeOn brings
        // results back to the main thread after debounce's own scheduler. subscribeOn makes the
        // subscribe-time main-thread check pass.
        return action
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread(), false, Flowable.bufferSize())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the adapter of the delegate row
     */
    @NonNull
    public ObjectAdapter getDelegateAdapter() {
        return row.getAdapter();
    }

    /**
     * Returns the delegate row
     */
    @NonNull
    public ListRow getDelegateRow() {
        return row;
    }
}
