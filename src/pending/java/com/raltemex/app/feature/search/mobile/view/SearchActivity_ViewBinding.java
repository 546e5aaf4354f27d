/*
 * Connects a search screen's search box and its two Epoxy lists to the views found under one root,
 * and nulls all three on unbind. Each binding instance supports one unbind, and the target
 * reference is the state that tracks this.
 */
package com.raltemex.app.feature.search.mobile.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;
import com.raltemex.app.feature.search.mobile.view.widget.SearchView;

/**
 * A concrete butterknife binding.
 */
public final class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View view) {
        this.target = target;
        // The quoted field name appears only in the error message when the lookup by id or the
        // cast fails.
        target.searchView = Utils.findRequiredViewAsType(view, R.id.searchView, "field 'searchView'", SearchView.class);
        target.filtersRv = Utils.findRequiredViewAsType(view, R.id.filters, "field 'filtersRv'", EpoxyRecyclerView.class);
        target.itemsRv = Utils.findRequiredViewAsType(view, R.id.items, "field 'itemsRv'", EpoxyRecyclerView.class);
    }

    @Override
    public final void unbind() {
        SearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchView = null;
        target.filtersRv = null;
        target.itemsRv = null;
    }
}
