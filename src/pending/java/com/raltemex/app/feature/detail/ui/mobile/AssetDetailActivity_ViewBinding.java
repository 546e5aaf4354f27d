/*
 * Binds the asset detail screen's fading toolbar, recycler view and subscription notification
 * view, and clears them on unbind. The class is not final and unbind carries @CallSuper, so a
 * subclass that overrides unbind must call this version to clear these three fields.
 */
package com.raltemex.app.feature.detail.ui.mobile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;
import com.raltemex.app.feature.subscriptionnotification.SubscriptionNotificationView;

public class AssetDetailActivity_ViewBinding implements Unbinder {
  private AssetDetailActivity target;

  @UiThread
  public AssetDetailActivity_ViewBinding(AssetDetailActivity target, View source) {
    this.target = target;

    // The toolbar field is filled from R.id.fadingToolbar, and the id and field names differ, so
    // renaming either means updating this line.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fadingToolbar, "field 'toolbar'", FadingToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EpoxyRecyclerView.class);
    target.subscriptionNotificationView = Utils.findRequiredViewAsType(source, R.id.subscriptionNotificationView, "field 'subscriptionNotificationView'", SubscriptionNotificationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetDetailActivity target = this.target;
    // Guards against unbinding twice, since the first call nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.subscriptionNotificationView = null;
  }
}
