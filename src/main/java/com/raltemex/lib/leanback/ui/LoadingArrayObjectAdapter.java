/*
 * Wraps a leanback ArrayObjectAdapter so that one progress placeholder can be appended to or
 * removed from the end of its items. The constructor replaces the adapter's presenter selector
 * with a DelegateSelector. That selector routes ProgressItem.INSTANCE to the loading presenter and
 * every other item to the selector the adapter had before, so the adapter's own selector must be
 * set before build(). hasLoadingItem records whether the placeholder is currently in the adapter.
 */
package com.raltemex.lib.leanback.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoadingArrayObjectAdapter {

    private final AtomicBoolean hasLoadingItem = new AtomicBoolean(false);
    private final ArrayObjectAdapter adapter;

    public void hideProgress() {
        // The flag is cleared only when the placeholder was actually found and removed.
        if (adapter.remove(ProgressItem.INSTANCE)) {
            hasLoadingItem.set(false);
        }
    }

    /**
     * An existing placeholder is removed first, so a repeated call moves it to the end instead of
     * adding a second one.
     */
    public void showProgress() {
        if (hasLoadingItem.get()) {
            hideProgress();
        }

        adapter.add(adapter.size(), ProgressItem.INSTANCE);
        hasLoadingItem.set(true);
    }

    private LoadingArrayObjectAdapter(@NonNull Builder builder) {
        this.adapter = builder.adapter;

        final PresenterSelector selector = adapter.getPresenterSelector();
        adapter.setPresenterSelector(new DelegateSelector(selector, builder.loadingPresenter));
    }

    public static class Builder {

        private final ArrayObjectAdapter adapter;
        private Presenter loadingPresenter;

        public Builder(ArrayObjectAdapter adapter) {
            this.adapter = adapter;
        }

        public LoadingArrayObjectAdapter build() {

            // Without an explicit presenter, a default IndeterminateProgressPresenter with the
            // library's colour and size defaults is used.
            if (loadingPresenter == null) {
                loadingPresenter = new IndeterminateProgressPresenter.Builder().build();
            }

            return new LoadingArrayObjectAdapter(this);
        }

        public Builder loadingPresenter(Presenter loadingPresenter) {
            this.loadingPresenter = loadingPresenter;
            return this;
        }
    }

    public static class DelegateSelector extends PresenterSelector {

        private final PresenterSelector delegateSelector;
        private final Presenter loadingPresenter;

        private DelegateSelector(PresenterSelector delegateSelector, Presenter loadingPresenter) {
            this.delegateSelector = delegateSelector;
            this.loadingPresenter = loadingPresenter;
        }

        @Nullable
        @Override
        public Presenter getPresenter(Object item) {

            // ProgressItem has a single constant, so only the placeholder reaches
            // loadingPresenter.
            if (item instanceof ProgressItem) {
                return loadingPresenter;
            }

            return delegateSelector.getPresenter(item);
        }
    }
}
