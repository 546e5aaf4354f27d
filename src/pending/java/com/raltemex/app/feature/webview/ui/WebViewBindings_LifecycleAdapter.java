/*
 * Relays lifecycle events to WebViewBindings: ON_RESUME calls bindings.onCreate() and ON_PAUSE
 * calls bindings.onDestroy(), each only when no owner is passed or owner.a returns true for that
 * method's name.
 */
package com.raltemex.app.feature.webview.ui;

public class WebViewBindings_LifecycleAdapter implements android.arch.lifecycle.c {
  final WebViewBindings bindings;

  WebViewBindings_LifecycleAdapter(WebViewBindings bindings) {
    this.bindings = bindings;
  }

  @Override
  public final void a(android.arch.lifecycle.e.a_2 event, boolean onAny, android.arch.lifecycle.m owner) {
    boolean hasOwner = owner != null;
    if (onAny) {
      // Calls with onAny set do nothing, whatever the event.
      return;
    }

    if (event == android.arch.lifecycle.e.a_2.ON_RESUME) {
      if (!hasOwner || owner.a("onCreate")) {
        bindings.onCreate();
      }
      return;
    }

    if (event == android.arch.lifecycle.e.a_2.ON_PAUSE) {
      if (!hasOwner || owner.a("onDestroy")) {
        bindings.onDestroy();
      }
      return;
    }
  }
}
