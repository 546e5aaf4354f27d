/*
 * Attaches the tab fragment's Epoxy list and its subscription notification view, looked up by id
 * in the given root, and clears both on unbind.
 */
package com.raltemex.app.feature.sports.horizontal.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;
import com.raltemex.app.feature.subscriptionnotification.SubscriptionNotificationView;

public final class SportsTabFragment_ViewBinding implements Unbinder {
  private SportsTabFragment target;

  @UiThread
  public SportsTabFragment_ViewBinding(SportsTabFragment target, View source) {
    // Kept so unbind can reach the same fragment; null afterwards marks the binding as spent.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EpoxyRecyclerView.class);
    target.subscriptionNotificationView = Utils.findRequiredViewAsType(source, R.id.subscriptionNotificationView, "field 'subscriptionNotificationView'", SubscriptionNotificationView.class);
  }

  @Override
  public void unbind() {
    SportsTabFragment target = this.target;
    // The binding's own target is nulled before the fragment's fields, so a repeat call always
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.subscriptionNotificationView = null;
  }
}
