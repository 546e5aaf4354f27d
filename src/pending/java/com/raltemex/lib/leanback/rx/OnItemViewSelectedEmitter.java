/*
 * Turns leanback item selection into a stream of OffsetLimitSpec requests. subscribe installs a
 * selection listener on the holder that emits when the selected item equals the last item of the
 * target adapter, and disposal sets the holder's listener back to null.
 */
package com.raltemex.lib.leanback.rx;

import androidx.annotation.NonNull;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.raltemex.lib.log.Logger;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/**
 * Rx emitter class for source attachment.
 * Emits an {@link OffsetLimitSpec} when the last item of the target adapter is selected.
 */
public final class OnItemViewSelectedEmitter implements FlowableOnSubscribe<OffsetLimitSpec> {

    private final Logger LOG = new Logger("OnItemViewSelectedEmitter");

    @NonNull
    private final BaseItemViewSelectListenerHolder listenerHolder;
    @NonNull
    private final ArrayObjectAdapter rootAdapter;
    @NonNull
    private final ObjectAdapter targetAdapter;
    /**
     * Page size copied into every emitted spec.
     */
    private final int limit;

    public OnItemViewSelectedEmitter(@NonNull BaseItemViewSelectListenerHolder listenerHolder, @NonNull ArrayObjectAdapter rootAdapter, @NonNull ObjectAdapter targetAdapter, int limit) {
        this.listenerHolder = listenerHolder;
        this.rootAdapter = rootAdapter;
        this.targetAdapter = targetAdapter;
        this.limit = limit;
    }

    @Override
    public void subscribe(final FlowableEmitter<OffsetLimitSpec> emitter) {
        MainThreadDisposable.verifyMainThread();

        listenerHolder.setOnItemViewSelectedListener(new OnItemViewSelectedListener() {
            @Override
            public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                       RowPresenter.ViewHolder rowViewHolder, Row row) {
                // Locates the selected row in the root adapter; a row that is not there is logged
                // and ignored.
                final int rowIndex = rootAdapter.indexOf(row);
                if (rowIndex < 0) {
                    LOG.i("Row id: " + row.getId() + " not found");
                    return;
                }

                final Object rowAtIndex = rootAdapter.get(rowIndex);
                if (!(rowAtIndex instanceof ListRow)) {
                    return;
                }

                // Compares adapters by identity, so only selections in the row backed by the
                // target adapter go on.
                final ObjectAdapter adapter = ((ListRow) row).getAdapter();
                if (adapter != targetAdapter) {
                    return;
                }

                int lastIndex = adapter.size() - 1;
                // An empty adapter gives lastIndex -1 and emits nothing. Otherwise the item must
                // equal the last element by equals, so selecting an equal item elsewhere in the
                // row also emits.
                if (lastIndex < 0 || !adapter.get(lastIndex).equals(item)) {
                    return;
                }

                // The next page starts right after the loaded items. With 20 items and a limit of
                // 10, selecting index 19 emits offset 20, limit 10, and reselecting it emits
                // again.
                final int offset = adapter.size();
                final OffsetLimitSpec offsetLimitSpec = new OffsetLimitSpec(offset, limit);
                emitter.onNext(offsetLimitSpec);
            }
        });

        MainThreadDisposable mainThreadDisposable = new MainThreadDisposable() {
            @Override
            public void onDispose() {
                listenerHolder.setOnItemViewSelectedListener(null);
            }
        };

        // Ties listener removal to the subscription, so cancelling the flow detaches the listener
        // from the holder.
        emitter.setDisposable(mainThreadDisposable);
    }


}
