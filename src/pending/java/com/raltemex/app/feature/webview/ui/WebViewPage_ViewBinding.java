/*
 * Connects a WebViewPage to its layout. The constructor looks up each of eight views by id under
 * the given root and stores it, cast to its expected type, in the page's fields. unbind sets those
 * fields back to null, and it may run only once after binding.
 */
package com.raltemex.app.feature.webview.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.raltemex.app.R;

public final class WebViewPage_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the bindings as cleared.
   */
  private WebViewPage target;

  @UiThread
  public WebViewPage_ViewBinding(WebViewPage target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error, so the layout passed as source must hold all eight views.
    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressBar'", ProgressBar.class);
    target.errorText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.errorDescriptionText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.descriptionText, "field 'errorDescriptionText'", TextView.class);
    target.errorCodeText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.errorCode, "field 'errorCodeText'", TextView.class);
    target.reloadButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.errorReloadButton, "field 'reloadButton'", Button.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.errorViewsGroup = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.errorViewsGroup, "field 'errorViewsGroup'", Group.class);
  }

  @Override
  public final void unbind() {
    WebViewPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the page's fields, so a repeated unbind hits the check above.
    this.target = null;

    target.progressBar = null;
    target.errorText = null;
    target.errorDescriptionText = null;
    target.errorCodeText = null;
    target.reloadButton = null;
    target.toolbar = null;
    target.webView = null;
    target.errorViewsGroup = null;
  }
}
