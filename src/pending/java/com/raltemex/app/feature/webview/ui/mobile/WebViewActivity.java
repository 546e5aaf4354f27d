/*
 * Full-screen activity with a toolbar that shows a ProgressWebView and hands progress display,
 * pausing and state saving to a WebViewPresenter. newIntent packs a URL and a title string
 * resource into the intent. onCreate builds the presenter around the web view and progress bar,
 * loads the URL, then sets up the toolbar with the stored title. The URL and title id come from
 * the intent on first launch and from the saved bundle after recreation. Errors, a close signal,
 * the up button and the back key each finish the activity.
 */
package com.raltemex.app.feature.webview.ui.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;

import com.raltemex.app.R;
import com.raltemex.app.feature.base.mobile.BaseMobileActivity;
import com.raltemex.app.feature.log.tracking.ScreenTracker;
import com.raltemex.app.feature.webview.presenter.WebViewPresenter;
import com.raltemex.app.util.webview.ProgressWebView;
import com.raltemex.lib.log.SMLog;

/**
 * Shared {@link android.app.Activity} for full screen WebView<br>
 * <br>
 * Shared layout: {@code R.layout.activity_web_view}<br>
 *
 */
public class WebViewActivity extends BaseMobileActivity {

    public static final String TAG = WebViewActivity.class.getSimpleName();

    /**
     * The two extra keys written here are the ones loadUrl reads back, so they must stay in step.
     */
    public static Intent newIntent(@NonNull Context context, @NonNull String url, int titleRes) {
        Intent login = new Intent(context, WebViewActivity.class);
        login.putExtra("com.raltemex.app.feature.webview.url", url);
        login.putExtra("com.raltemex.app.feature.webview.title.res", titleRes);

        return login;
    }

    private WebViewPresenter presenter;
    private int titleResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_web_view);

        setupViews(savedInstanceState);

        loadUrl(savedInstanceState);

        // Runs after loadUrl because the title id it applies is read there.
        setupToolbar();
    }

    private void setupViews(Bundle savedInstanceState) {
        final ProgressWebView webView = (ProgressWebView) findViewById(R.id.progress_web_view);
        webView.setProgressWebViewListener(progressListener);
        webView.setup(1, 2, false, ScreenTracker.of(this));

        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // A null bundle means first launch, so the progress bar starts not visible.
        boolean progressBarVisible = savedInstanceState != null && savedInstanceState.getBoolean("com.raltemex.app.bundle.progressbar.visible");

        presenter = new WebViewPresenter.WebViewPresenterBuilder().webView(webView).progressBar(progressBar)
                .progressBarVisible(progressBarVisible).build();
    }

    private void loadUrl(Bundle savedInstanceState) {
        final Bundle args = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;

        presenter.loadUrl(args.getString("com.raltemex.app.feature.webview.url"));
        // getInt yields 0 when the key is absent, as with an intent not built by newIntent.
        titleResId = args.getInt("com.raltemex.app.feature.webview.title.res");
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        // The up arrow reports clicks as android.R.id.home, which onOptionsItemSelected turns into
        // finish.
        ab.setDisplayHomeAsUpEnabled(true);

        setTitle(titleResId);
    }

    /**
     * Initialized as a field so it exists before setupViews registers it.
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

        // The title id joins the presenter's entries in the same bundle, which loadUrl reads as
        // its argument source after recreation.
        outState.putInt("com.raltemex.app.feature.webview.title.res", titleResId);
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
        SMLog.v("[" + TAG + "]::[onOptionsItemSelected]");

        final boolean handled;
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
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes directly on key press instead of using the default back handling.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
