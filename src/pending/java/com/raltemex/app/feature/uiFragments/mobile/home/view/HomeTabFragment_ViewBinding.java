/*
 * Binds HomeTabFragment's Epoxy recycler view and subscription notification view from the
 * fragment's view, and clears both on unbind; calling unbind twice throws IllegalStateException.
 */
package com.raltemex.app.feature.uiFragments.mobile.home.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;
import com.raltemex.app.feature.subscriptionnotification.SubscriptionNotificationView;

public final class HomeTabFragment_ViewBinding implements Unbinder {

    private HomeTabFragment target;

    @UiThread
    public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EpoxyRecyclerView.class);
        // Like recyclerView, this lookup throws if the layout lacks the id or the view is not a
        // SubscriptionNotificationView, so both views are required in every layout bound through
        // this class.
        target.subscriptionNotificationView = Utils.findRequiredViewAsType(source, R.id.subscriptionNotificationView,
                "field 'subscriptionNotificationView'", SubscriptionNotificationView.class);
    }

    @Override
    public void unbind() {
        HomeTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.subscriptionNotificationView = null;
    }
}
