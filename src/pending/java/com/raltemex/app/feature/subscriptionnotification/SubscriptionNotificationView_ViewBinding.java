/*
 * Assigns the notification's title, subtitle, two action buttons and root layout from views found
 * by id under the given root, then clears all five on unbind. The target field acts as the bound
 * flag: it is set in the constructor, nulled on the first unbind, and checked to reject a second
 * one.
 */
package com.raltemex.app.feature.subscriptionnotification;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;

/**
 * A concrete butterknife binding.
 */
public final class SubscriptionNotificationView_ViewBinding implements Unbinder {
  private SubscriptionNotificationView target;

  @UiThread
  public SubscriptionNotificationView_ViewBinding(SubscriptionNotificationView target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txtSubtitle, "field 'txtSubtitle'", TextView.class);
    target.btnTryShowmax = Utils.findRequiredViewAsType(source, R.id.btnTryShowmax, "field 'btnTryShowmax'", Button.class);
    target.btnManageSubscription = Utils.findRequiredViewAsType(source, R.id.btnManageSubscription, "field 'btnManageSubscription'", Button.class);
    // The root layout is looked up last, so if this id is missing the lookup fails after the four
    // earlier fields were already assigned on the target.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubscriptionNotificationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSubtitle = null;
    target.btnTryShowmax = null;
    target.btnManageSubscription = null;
    target.rootLayout = null;
  }
}
