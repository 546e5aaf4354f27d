/*
 * Shows an account page in a ProgressWebView under a toolbar with an up arrow. The URL and a
 * history flag arrive as intent extras, or from the saved state after recreation, and are written
 * back in onSaveInstanceState together with the progress bar's visibility and the web view's own
 * state. A listener mirrors page-load progress on a progress bar and ends the screen with result
 * 202 on a load error or 203 on close. Back steps through web history only when history is
 * enabled, and finishing the screen starts a user-data sync service.
 */
package com.raltemex.app.feature.myAccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.raltemex.app.R;
import com.raltemex.app.feature.base.mobile.BaseMobileActivity;
import com.raltemex.app.feature.log.tracking.ScreenTracker;
import com.raltemex.app.feature.user.lib.SyncUserDataService;
import com.raltemex.app.util.webview.ProgressWebView;
import com.raltemex.lib.log.SMLog;

public class ActivityMyAccount extends BaseMobileActivity {

  public static final String TAG = ActivityMyAccount.class.getSimpleName();

  private ProgressWebView webView;
  private String url;
  private boolean saveHistory = false;
  private ProgressBar progressBar;

  /**
   * Progress 0 to 99 shows a determinate bar, e.g. 42 shows it at 42; 100 or a negative value
   * hides it and resets it to indeterminate for the next load.
   */
  private ProgressWebView.ProgressWebViewListener webViewListener =
      new ProgressWebView.ProgressWebViewListener() {
        @Override public void onProgress(int newProgress) {
          if (newProgress >= 0 && newProgress < 100) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(false);
            progressBar.setProgress(newProgress);
          } else {
            progressBar.setVisibility(View.GONE);
            progressBar.setIndeterminate(true);
          }
        }

        @Override public void onError(int errorCode, String description, String failingUrl) {
          // The caller can tell a failed load (202) from a page-requested close (203) by the
          // result code.
          setResult(202);
          finish();
        }

        @Override public void onClose() {
          setResult(203);
          finish();
        }
      };

  /**
   * Intents built here always enable history, so back navigates inside the page before leaving.
   */
  public static Intent createIntent(@NonNull Context context, @NonNull String url) {
    Intent intent = new Intent(context, ActivityMyAccount.class);
    intent.putExtra("com.raltemex.app.bundle.my.account.url", url);
    intent.putExtra("com.raltemex.app.bundle.my.account.save.history", true);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection runs before the layout is set, so injected members are ready before any view code
    // runs.
    getActivityComponent().inject(this);
    setContentView(R.layout.activity_my_account);

    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    setTitle(R.string.action_bar_title_my_account);

    // Arguments load first so url is set; initViews then assigns webView, which setup and loadPage
    // below depend on.
    loadArguments(savedInstanceState);
    initViews(savedInstanceState);

    webView.setup(1, 2, false, ScreenTracker.forActivity(this));
    // A fresh start loads the URL; on recreation the saved web state, including history, is
    // restored instead of reloading.
    if (savedInstanceState == null) {
      webView.loadPage(url);
    } else {
      webView.restoreState(savedInstanceState);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @Override protected void onPause() {
    // Form data is cleared on every pause, not only when the screen finishes.
    webView.clearFormData();

    // isFinishing separates a real exit from a pause such as a rotation, so the sync runs only
    // once the screen is leaving.
    if (isFinishing()) {
      // background synchronization
      startService(SyncUserDataService.createIntent(this));
    }

    super.onPause();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    outState.putString("com.raltemex.app.bundle.my.account.url", url);
    outState.putBoolean("com.raltemex.app.bundle.my.account.save.history", saveHistory);
    // Saved here so initViews can restore the bar's visibility before the web view reports new
    // progress.
    outState.putBoolean("com.raltemex.app.bundle.progressbar.visible",
        progressBar.getVisibility() == View.VISIBLE);
    webView.saveState(outState);

    super.onSaveInstanceState(outState);
  }

  /**
   * Returns true without adding items, so the toolbar menu shows no actions.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    SMLog.v("[ActivityMyAccount]::[onOptionsItemSelected]");
    boolean result;
    if (item.getItemId() == android.R.id.home) {
      finish();
      result = true;
    } else {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result;
    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
      // When history is off or there is no earlier page, back finishes the screen; either way the
      // key counts as handled.
      if (webView != null && webView.canGoBack() && saveHistory) {
        webView.goBack();
      } else {
        finish();
      }
      result = true;
    } else {
      result = super.onKeyDown(keyCode, event);
    }

    return result;
  }

  private void initViews(Bundle savedInstanceState) {
    webView = (ProgressWebView) findViewById(R.id.activity_my_account_myaccountwebview);
    progressBar = (ProgressBar) findViewById(R.id.activity_my_account_progressbar);

    webView.setProgressWebViewListener(webViewListener);

    if (savedInstanceState != null) {
      boolean visible = savedInstanceState.getBoolean("com.raltemex.app.bundle.progressbar.visible");
      progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  private void loadArguments(Bundle savedInstanceState) {
    // Without saved state the intent must carry extras, as createIntent provides; a missing
    // history key reads as false.
    Bundle data = (savedInstanceState != null) ? savedInstanceState : getIntent().getExtras();
    url = data.getString("com.raltemex.app.bundle.my.account.url");
    saveHistory = data.getBoolean("com.raltemex.app.bundle.my.account.save.history");
  }
}
