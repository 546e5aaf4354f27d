package com.raltemex.lib.leanback.rx;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.Row;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reactive wrapper around {@link ArrayObjectAdapter} to support {@link androidx.leanback.widget.ListRow} operations.
 */
public class RxRowAdapter {

    @NonNull
    private final ArrayObjectAdapter rowsAdapter;
    @NonNull
    private final BaseItemViewSelectListenerHolder listenerHolder;

    /**
     * Every row created by this adapter shares this 500 ms debounce.
     */
    private static final long DEBOUNCE_TIMEOUT = 500L; //ms

    /**
     * Skips the ListRowPresenter check done by newInstance.
     */
    @VisibleForTesting
    public RxRowAdapter(@NonNull ArrayObjectAdapter rowsAdapter, @NonNull BaseItemViewSelectListenerHolder listenerHolder) {
        this.rowsAdapter = rowsAdapter;
        this.listenerHolder = listenerHolder;
    }

    private RxListRow createRxRow(ListRow row) {
        return new RxListRow(rowsAdapter, listenerHolder, row, DEBOUNCE_TIMEOUT);
    }

    /**
     * Figures out if there is a ListRowPresenter among the presenters of the adapter.
     * The PresenterSelector of the adapter can be null.
     */
    private static boolean hasListRowPresenter(ArrayObjectAdapter arrayObjectAdapter) {
        //can return null
        final PresenterSelector presenterSelector = arrayObjectAdapter.getPresenterSelector();
        // A missing selector counts as having no ListRowPresenter, so newInstance rejects the
        // adapter.
        if (presenterSelector == null) {
            return false;
        }

        final Presenter[] presenters = presenterSelector.getPresenters();
        if (presenters == null) {
            return false;
        }
        for (Presenter presenter : presenters) {
            if (presenter instanceof ListRowPresenter) {
                return true;
            }
        }
        return false;
    }

    @CheckResult
    public static RxRowAdapter newInstance(@NonNull final ArrayObjectAdapter adapter, @NonNull final BaseItemViewSelectListenerHolder holder) {
        // Fails fast with a NullPointerException naming the argument.
        Intrinsics.checkNotNull(adapter, "adapter == null");
        Intrinsics.checkNotNull(holder, "listenerHolder == null");

        // Pagination streams work only on ListRows, so the adapter's selector must offer a
        // ListRowPresenter.
        if (!hasListRowPresenter(adapter)) {
            throw new IllegalArgumentException("Missing ListRowPresenter association with adapter");
        }

        return new RxRowAdapter(adapter, holder);
    }

    /**
     * Factory method that wraps the given {@link BaseItemViewSelectListenerHolder} in a
     * {@link DelegateBaseItemViewSelectListenerHolder}
     * @see DelegateBaseItemViewSelectListenerHolder
     */
    @CheckResult
    public static RxRowAdapter newInstanceWithDelegateHolder(@NonNull final ArrayObjectAdapter adapter,
                                                             @NonNull final BaseItemViewSelectListenerHolder holder) {
        // The delegate holder fans each selection out to every registered listener. Several
        // RxListRow streams can then share one holder instead of replacing one another's listener.
        return newInstance(adapter, new DelegateBaseItemViewSelectListenerHolder(holder));
    }

    /**
     * Inserts the specified row into this adapter at the specified position.
     * Any items that were at the given position, or later in the list, are shifted
     * over to make a new empty slot.
     * @param index The index in this adapter where the new row is to be inserted.
     * @param row The row to be inserted. Cannot be null.
     */
    @NonNull
    @CheckResult
    public RxListRow add(int index, @NonNull ListRow row) {
        Intrinsics.checkNotNull(row, "row == null");
        // Each call returns a new RxListRow wrapper. The wrapper is not tracked here, so callers
        // keep it to build the pagination stream.
        rowsAdapter.add(index, row);
        return createRxRow(row);
    }

    /**
     * Removes all the adapter's items, if there are any.
     */
    public void clear() {
        rowsAdapter.clear();
    }

    /**
     * Returns delegate {@link ArrayObjectAdapter}
     */
    @NonNull
    public ArrayObjectAdapter getDelegateAdapter() {
        return rowsAdapter;
    }

    /**
     * Returns index of input {@link Row}
     */
    @CheckResult
    public int indexOf(Row row) {
        return rowsAdapter.indexOf(row);
    }

    /**
     * Replaces the row at the specified position.
     * @param position Position of the element to replace.
     * @param row The row to be inserted. Cannot be null.
     */
    @NonNull
    @CheckResult
    public RxListRow replace(int position, @NonNull ListRow row) {
        Intrinsics.checkNotNull(row, "row == null");
        // Streams from the old row's RxListRow stay subscribed. They fire for the new row only if
        // it reuses the same item adapter, because the match is by adapter identity.
        rowsAdapter.replace(position, row);
        return createRxRow(row);
    }

    /**
     * Inserts the specified row at the end of this adapter.
     * @param row The row to be inserted. Cannot be null.
     */
    @NonNull
    @CheckResult
    public RxListRow add(@NonNull ListRow row) {
        Intrinsics.checkNotNull(row, "row == null");
        rowsAdapter.add(row);
        return createRxRow(row);
    }
}
