/*
 * Wraps the base web view for sign-in and forwards its callbacks to one optional listener.
 * Progress and load errors pass straight through, and each URL load is checked for the end of the
 * flow or a returned token. With no listener set, each event is dropped, but matching URLs are
 * still kept from loading.
 */
package com.raltemex.app.feature.auth.ui.mobile;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.raltemex.app.feature.a.b.BaseWebView;
import com.raltemex.lib.utils.network.Uri;

public class AuthWebView extends BaseWebView {

    private AuthWebViewListener listener;

    public AuthWebView(Context context) {
        super(context);
    }

    public AuthWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuthWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAuthWebViewListener(AuthWebViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onProgressChanged(WebView view, int newProgress) {
        if (listener != null) {
            listener.onProgressChanged(newProgress);
        }
    }

    @Override
    protected void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (listener != null) {
            listener.onError(errorCode, description, failingUrl);
        }
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The completion check runs before the token check, so a completion URL that also carries
        // a token reports only onCompleted.
        if (isCompletionUrl(url)) {
            if (listener != null) {
                listener.onCompleted();
            }

            return true;
        }

        Uri uri = Uri.parse(url);
        // Returning true keeps the web view from loading the URL; a URL that fails to parse, or
        // has no token parameter, falls through to false and loads normally.
        if (uri != null && hasToken(uri)) {
            String token = uri.getQueryParameter("token");

            if (listener != null) {
                listener.onTokenReceived(token);
            }

            return true;
        }

        return false;
    }

    private boolean hasToken(Uri uri) {
        return uri.getQueryParameter("token") != null;
    }

    public interface AuthWebViewListener {
        void onProgressChanged(int newProgress);

        void onCompleted();

        void onError(final int errorCode, final String description, final String failingUrl);

        void onTokenReceived(final String token);
    }

}
