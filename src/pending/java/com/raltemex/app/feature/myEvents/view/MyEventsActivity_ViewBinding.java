/*
 * Binds the toolbar and Epoxy recycler view of a MyEventsActivity from a given view tree when
 * constructed, and clears both fields again on unbind.
 */
package com.raltemex.app.feature.myEvents.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;

public final class MyEventsActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks the binding as released.
     */
    private MyEventsActivity target;

    @UiThread
    public MyEventsActivity_ViewBinding(MyEventsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.a(source, R.id.recyclerView, "field 'recyclerView'", EpoxyRecyclerView.class);
    }

    @Override
    public final void unbind() {
        MyEventsActivity target = this.target;
        // A cleared target means unbind already ran, so a second call fails instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
