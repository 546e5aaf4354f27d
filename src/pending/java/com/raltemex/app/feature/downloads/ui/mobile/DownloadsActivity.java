/*
 * Screen that lists downloads in tabs, with an up button, an optional cast button and a one-off
 * snackbar about expired downloads. onCreate injects dependencies, inflates the layout, attaches a
 * pager adapter told whether the current user is signed in, and subscribes to changes on the
 * default Realm. onDestroy unsubscribes and closes that same Realm. Each resume starts the
 * expiration and licence-prefetch services, may show the snackbar and asks the helper to check for
 * expired downloads; a Realm change can also trigger the snackbar.
 */
package com.raltemex.app.feature.downloads.ui.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.raltemex.app.FeatureToggles;
import com.raltemex.app.R;
import com.raltemex.app.feature.base.mobile.BaseActivity;
import com.raltemex.app.feature.cast.helper.CastMenuHelper;
import com.raltemex.app.feature.downloads.lib.downloadManager.LicencePrefetchService;
import com.raltemex.app.feature.downloads.lib.expiration.DownloadExpirationHelper;
import com.raltemex.app.feature.downloads.lib.expiration.ExpirationService;
import com.raltemex.lib.info.UserSession;
import com.raltemex.lib.info.UserSessionStore;

import javax.inject.Inject;

import io.realm.Realm;
import io.realm.RealmChangeListener;

public class DownloadsActivity extends BaseActivity {

  @Inject UserSessionStore userSessionStore;
  @Inject DownloadExpirationHelper downloadExpirationHelper;
  @Inject FeatureToggles featureToggles;

  private ViewPager viewPager;
  private TabLayout tabLayout;
  private Toolbar toolbar;
  private Realm realm;
  private RealmChangeListener realmChangeListener;
  private ViewGroup contentView;

  public static Intent createIntent(Context context) {
    return new Intent(context, DownloadsActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first, because userSessionStore and the other injected fields are read
    // later in onCreate and in the menu callback.
    getActivityComponent().inject(this);
    setContentView(R.layout.activity_downloads_old);
    initViews();
    setSupportActionBar(toolbar);
    //noinspection ConstantConditions
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    UserSession userSession = userSessionStore.getCurrent();
    // The flag is true for a signed-in user and false for an anonymous session.
    DownloadsPagerAdapter adapter = new DownloadsPagerAdapter(this, getSupportFragmentManager(), !userSession.isAnonymous());
    viewPager.setAdapter(adapter);
    tabLayout.setupWithViewPager(viewPager);

    realm = Realm.getDefaultInstance();
    // Any change to the Realm reruns the snackbar check; the stored flag, not this listener,
    // decides whether anything is shown.
    realmChangeListener = new RealmChangeListener() {
      @Override public void onChange(Object object) {
        showExpiredDownloadsSnackbar();
      }
    };
    realm.addChangeListener(realmChangeListener);
  }

  private void initViews() {
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    viewPager = (ViewPager) findViewById(R.id.viewPager);
    tabLayout = (TabLayout) findViewById(R.id.tabLayout);
    // The first child of the content frame is the root of the inflated layout, and it serves as
    // the snackbar anchor. This lookup works only after setContentView.
    contentView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    if (featureToggles.isEnabled(1)) {
      CastMenuHelper.addCastButton(this, menu);
    }

    return super.onCreateOptionsMenu(menu);
  }

  @Override protected void onResume() {
    super.onResume();
    // Both services are started on every resume, not only on creation.
    ExpirationService.start(this);
    startService(new Intent(this, LicencePrefetchService.class));

    showExpiredDownloadsSnackbar();
    downloadExpirationHelper.checkExpiredDownloads(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The listener is removed before close, pairing with the getDefaultInstance and
    // addChangeListener calls in onCreate.
    realm.removeChangeListener(realmChangeListener);
    realm.close();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  private void showExpiredDownloadsSnackbar() {
    boolean showSnackbar = downloadExpirationHelper.shouldShowExpiredSnackbar(this);
    if (showSnackbar) {
      // The flag is cleared before the snackbar is shown, so later Realm changes or resumes do not
      // repeat it until the helper sets the flag again.
      downloadExpirationHelper.setShowExpiredSnackbar(this, false);

      // LENGTH_INDEFINITE keeps the message up until the user dismisses it, and tapping OK only
      // dismisses it because the click handler is empty.
      Snackbar.make(contentView, R.string.downloads_snackbar_content_expired, Snackbar.LENGTH_INDEFINITE)
          .setAction(R.string.btn_ok, new View.OnClickListener() {
            @Override public void onClick(View view) {
              // Nothing.
            }
          })
          .show();
    }
  }
}
