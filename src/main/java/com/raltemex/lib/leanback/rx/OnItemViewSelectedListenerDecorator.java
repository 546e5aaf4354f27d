/*
 * Fans one leanback selection callback out to every registered base listener, passing the same
 * four arguments to each in turn.
 */
package com.raltemex.lib.leanback.rx;

import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import java.util.LinkedList;

/**
 * Decorator class for {@link OnItemViewSelectedListener}
 */
public class OnItemViewSelectedListenerDecorator implements OnItemViewSelectedListener {

    /**
     * Kept in registration order, and nothing here removes entries; registering the same listener
     * twice makes it run twice per selection.
     */
    private final LinkedList<BaseOnItemViewSelectedListener> decorators = new LinkedList<>();

    public OnItemViewSelectedListenerDecorator() {}

    public void register(BaseOnItemViewSelectedListener listener) {
        decorators.add(listener);
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        for (BaseOnItemViewSelectedListener listener : decorators) {
            listener.onItemSelected(itemViewHolder, item, rowViewHolder, row);
        }
    }

    /**
     * Registers the given listener at once, so it becomes the first one called.
     */
    public OnItemViewSelectedListenerDecorator(BaseOnItemViewSelectedListener listener) {
        register(listener);
    }

}
