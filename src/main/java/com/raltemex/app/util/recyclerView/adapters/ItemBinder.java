package com.raltemex.app.util.recyclerView.adapters;

/**
 * Common interface for binding object to some kind of view.
 *
 * @param <T> type of item which will be bound
 */
public interface ItemBinder<T> {
    /**
     * Binds item to internally kept view.
     *
     * @param item item which is used to populate internal view
     */
    void bind(T item);
}
