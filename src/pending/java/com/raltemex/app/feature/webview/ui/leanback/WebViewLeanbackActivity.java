/*
 * Full-screen activity that shows a ProgressWebView and hands progress display, pausing and state
 * saving to a WebViewPresenter. onCreate injects, inflates the layout and builds the presenter
 * around the web view and progress bar. It then loads the URL, taken from the launch intent or,
 * after recreation, from the saved bundle. A web view error, a close signal, the home item and the
 * back key each just finish the activity.
 */
package com.raltemex.app.feature.webview.ui.leanback;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;

import com.raltemex.app.R;
import com.raltemex.app.feature.base.leanback.BaseLeanbackActivity;
import com.raltemex.app.feature.log.tracking.ScreenTracker;
import com.raltemex.app.feature.webview.presenter.WebViewPresenter;
import com.raltemex.app.util.webview.ProgressWebView;
import com.raltemex.lib.log.SMLog;

/**
 * Shared {@link android.app.Activity} for full screen WebView<br>
 * <br>
 * Shared layout: {@code R.layout.activity_web_view}<br>
 *
 * Currently without any toolbar
 *
 */
public class WebViewLeanbackActivity extends BaseLeanbackActivity {

    public static final String TAG = WebViewLeanbackActivity.class.getSimpleName();

    private WebViewPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        setContentView(R.layout.activity_web_view);

        // Must come before loadUrl, which calls into the presenter created here.
        setupViews(savedInstanceState);

        loadUrl(savedInstanceState);
    }

    private void setupViews(Bundle savedInstanceState) {
        final ProgressWebView webView = (ProgressWebView) findViewById(R.id.progress_web_view);
        webView.setProgressWebViewListener(progressListener);
        webView.setup(1, 2, false, ScreenTracker.of(this));

        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // On first launch the bundle is null, so the progress bar starts not visible; after
        // recreation the saved flag is restored.
        boolean progressBarVisible = savedInstanceState != null && savedInstanceState.getBoolean("com.raltemex.app.bundle.progressbar.visible");

        presenter = new WebViewPresenter.WebViewPresenterBuilder().webView(webView).progressBar(progressBar)
                .progressBarVisible(progressBarVisible).build();
    }

    private void loadUrl(Bundle savedInstanceState) {
        // After recreation the URL is read from the saved bundle instead of the intent, so the
        // presenter's saveState has to store it under this same key or getString yields null.
        final Bundle args = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;

        presenter.loadUrl(args.getString("com.raltemex.app.feature.webview.url"));
    }

    /**
     * A field initializer, so the listener exists before setupViews registers it during onCreate.
     */
    private ProgressWebView.ProgressWebViewListener progressListener = new ProgressWebView.ProgressWebViewListener() {
        @Override
        public void onProgress(int newProgress) {
            presenter.onProgress(newProgress);
        }

        @Override
        public void onError(int errorCode, String description, String failingUrl) {
            finish();
        }

        @Override
        public void onClose() {
            finish();
        }
    };

    @Override
    protected void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        presenter.restoreState(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SMLog.v("[WebViewActivity]::[onOptionsItemSelected]");

        final boolean handled;
        // Only the home item is consumed here; any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly on key press rather than going through the default
        // back handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
