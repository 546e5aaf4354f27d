/*
 * WebView subclass that reports page-load progress, load errors and a recognized close URL to one
 * optional listener. Each overridden hook checks the listener for null first, so events that
 * arrive before setProgressWebViewListener are dropped rather than failing.
 */
package com.raltemex.app.util.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.raltemex.app.feature.base.mobile.BaseWebView;
import com.raltemex.lib.log.SMLog;

/**
 * Progress {@link WebView} which allows catch progress load of internal WebView.<br>
 */
@Deprecated
public class ProgressWebView extends BaseWebView {

    private static final String TAG = ProgressWebView.class.getSimpleName();

    /**
     * Static, so this one switch turns verbose URL logging on or off for every instance.
     */
    private static boolean debugLogging = false;

    public interface ProgressWebViewListener {
        void onClose();

        void onProgress(int newProgress);

        void onError(int errorCode, String description, String failingUrl);
    }

    /**
     * Only one listener is held; a later call to the setter replaces the previous one.
     */
    private ProgressWebViewListener progressListener;

    public void setProgressWebViewListener(ProgressWebViewListener listener) {
        progressListener = listener;
    }

    public ProgressWebView(Context context) {
        super(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onProgressChanged(final WebView view, int newProgress) {
        if (progressListener != null) {
            progressListener.onProgress(newProgress);
        }
    }

    @Override
    protected void onReceivedError(final WebView view, int errorCode, final String description, final String failingUrl) {
        if (progressListener != null) {
            progressListener.onError(errorCode, description, failingUrl);
        }
    }

    @Override
    protected boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        if (debugLogging) SMLog.v("[%s]::[shouldOverrideUrlLoading]::[url: %s]", TAG, url);

        // On a close-URL match the method returns true, marking the URL as handled here and
        // letting the listener decide how to close; any other URL returns false.
        if (matchesCloseUrl(url)) {
            if (debugLogging) SMLog.v("[%]::[shouldOverrideUrlLoading]::[close button matched]", TAG);

            // the close url was matched, let the listener close the screen
            if (progressListener != null) {
                progressListener.onClose();
            }
            return true;
        }
        return false;
    }
}
