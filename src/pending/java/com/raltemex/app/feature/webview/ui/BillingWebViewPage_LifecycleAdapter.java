/*
 * Relays lifecycle events to BillingWebViewPage: only ON_CREATE reaches page.onCreate(), which
 * runs when no owner is passed or owner.a returns true for "onCreate".
 */
package com.raltemex.app.feature.webview.ui;

public class BillingWebViewPage_LifecycleAdapter implements android.arch.lifecycle.c {
  final BillingWebViewPage page;

  BillingWebViewPage_LifecycleAdapter(BillingWebViewPage page) {
    this.page = page;
  }

  @Override
  public final void a(android.arch.lifecycle.e.a_2 event, boolean onAny, android.arch.lifecycle.m owner) {
    boolean hasOwner = owner != null;
    if (onAny) {
      // Calls with onAny set return before any event is checked.
      return;
    }

    if (event == android.arch.lifecycle.e.a_2.ON_CREATE) {
      if (!hasOwner || owner.a("onCreate")) {
        page.onCreate();
      }
      return;
    }
  }
}
