/*
 * Routes lifecycle events to the billing client it was built with: ON_CREATE calls create() and
 * ON_DESTROY calls destroy(). Calls flagged onAny and every other event do nothing.
 */
package com.raltemex.app.feature.billing;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MethodCallsLogger;

public class LifecycleBillingClient_LifecycleAdapter implements GeneratedAdapter {
  final LifecycleBillingClient billingClient;

  LifecycleBillingClient_LifecycleAdapter(LifecycleBillingClient billingClient) {
    this.billingClient = billingClient;
  }

  @Override
  public final void a(Lifecycle.Event event, boolean onAny, MethodCallsLogger owner) {
    boolean hasLogger = owner != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // With no logger the matching call always runs; with one, it runs only when owner.a returns
      // true for that event's name.
      if (!hasLogger || owner.a("create")) {
        billingClient.create();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || owner.a("destroy")) {
        billingClient.destroy();
      }
      return;
    }
  }
}
