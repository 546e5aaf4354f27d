/*
 * Screen that lists downloads and lets the user refresh, filter, delete, play or open them. A
 * DownloadsComponent and, from it, a DownloadsViewComponent are created through the
 * ComponentActivity2 hooks, and the latter injects the fields in onCreate. The controller renders
 * the list and forwards user actions to the presenter through DownloadsViewCallbacksImpl and to
 * the download manager through DownloadItemListener. The presenter answers through
 * PresenterCallbacks, and the download manager reports changes through DownloadsObserverImpl.
 * Presenter and observer are attached in onStart and released in onStop.
 */
package com.raltemex.app.feature.downloads.v2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import androidx.work.WorkManager;

import com.raltemex.app.FeatureFlags;
import com.raltemex.app.R;
import com.raltemex.app.data.model.download.AssetMetadata;
import com.raltemex.app.data.model.download.Download;
import com.raltemex.app.feature.cast.lib.CastMenuInflater;
import com.raltemex.app.feature.common.activity.ActivityInjector;
import com.raltemex.app.feature.downloads.DownloadsStore;
import com.raltemex.app.feature.downloads.data.observer.DownloadsObserver;
import com.raltemex.app.feature.downloads.data.observer.manager.DownloadsManager;
import com.raltemex.app.feature.downloads.lib.DownloadError;
import com.raltemex.app.feature.downloads.lib.downloadManager.AcquireLicenceWorker;
import com.raltemex.app.feature.downloads.v2.di.DownloadsComponent;
import com.raltemex.app.feature.downloads.v2.di.DownloadsViewComponent;
import com.raltemex.app.feature.downloads.v2.epoxy.EpoxyItems;
import com.raltemex.app.util.StringUtils;
import com.raltemex.lib.dagger.ComponentActivity2;
import com.raltemex.lib.utils.DrmAssertions;

import java.util.List;

public class DownloadsActivity extends ComponentActivity2 implements ActivityInjector.ActivityCallbacks {

    /**
     * None of these fields is assigned in this class, so every use below depends on the inject
     * call in onCreate having set them.
     */
    DownloadsController controller;

    DownloadsPresenter presenter;

    DownloadsManager downloadManager;

    StringUtils stringUtils;

    DownloadsStore downloadsStore;

    FeatureFlags features;

    DrmAssertions drmAssertions;

    WorkManager workManager;

    @NonNull
    @Override
    protected Object onCreateNonConfigurationComponent() {
        return createNonConfigurationComponent();
    }

    @NonNull
    @Override
    protected Object onCreateActivityComponent(@NonNull Object parent) {
        // The parent must be the DownloadsComponent returned by createNonConfigurationComponent;
        // any other type fails here with a ClassCastException.
        return createActivityComponent((DownloadsComponent) parent);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, DownloadsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DownloadsViewComponent) getActivityComponent()).inject(this);

        setContentView(R.layout.activity_downloads);

        // The controller is attached to this activity before the view and item callbacks are bound
        // to it.
        controller.attach(this);
        controller.bind(new DownloadsViewCallbacksImpl(), new DownloadItemListener());
        setTitle(R.string.downloads_title);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActivityInjector.inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        controller.start();
        // Callbacks are attached before load so that results from the load have a receiver.
        presenter.attach(new PresenterCallbacks());
        presenter.load();
        // A new observer is added on every start. The removeObservers call in onStop is its
        // counterpart, so start/stop cycles do not stack observers.
        downloadManager.addObserver(new DownloadsObserverImpl());
    }

    @Override
    public void refreshDownloads() {
        // Callback required by ActivityInjector.ActivityCallbacks, delegated entirely to the
        // store.
        downloadsStore.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume enqueues the licence worker and asks the download manager to refresh,
        // including returns from other screens.
        AcquireLicenceWorker.enqueue(workManager);
        downloadManager.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Observers and presenter callbacks are released on stop, so list updates are not
        // delivered to a stopped screen through these paths.
        downloadManager.removeObservers();
        presenter.detach();
    }

    @Override
    public void onDestroy() {
        // The controller is torn down before the superclass destroy runs.
        controller.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Feature flag 1 gates the cast menu
        if (features.isEnabled(1)) {
            CastMenuInflater.inflate(this, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    protected DownloadsComponent createNonConfigurationComponent() {
        return DownloadsComponent.DownloadsComponentFactory.create(this);
    }

    @NonNull
    protected DownloadsViewComponent createActivityComponent(@NonNull DownloadsComponent parent) {
        return DownloadsViewComponent.DownloadsViewComponentFactory.create(parent, this);
    }

    /**
     * Listens for changes in Downloads and redraw the list.
     */
    private class DownloadsObserverImpl implements DownloadsObserver {
        @Override
        public void onDownloadsChanged(List<Download> downloads) {
            controller.setDownloads(downloads);
        }
    }

    private class DownloadsViewCallbacksImpl implements DownloadsController.DownloadsViewCallbacks {
        @Override
        public void onRefreshRequested() {
            // Refresh is issued before load, so the following load works on refreshed data.
            presenter.refresh();
            presenter.load();
        }

        @Override
        public void onItemAdded(@NonNull ListItem item) {
            presenter.addItem(item);
        }

        @Override
        public void onItemRemoved(@NonNull ListItem item) {
            presenter.removeItem(item);
        }

        @Override
        public void onFilterChanged(@NonNull String filter) {
            presenter.setFilter(filter);
        }
    }

    private class DownloadItemListener implements EpoxyItems.DownloadItemCallbacks {

        @Override
        public void onDeleteClick(@NonNull final Download download) {
            AssetMetadata metadata = download.getAssetMetadata();
            String title = stringUtils.getDisplayTitle(metadata);
            // Deletion happens only from the OK button; Cancel passes a null listener, so it just
            // closes the dialog.
            new AlertDialog.Builder(DownloadsActivity.this).setMessage(getString(R.string.downloads_dialog_title_delete, title))
                    .setPositiveButton(R.string.btn_ok, (dialog, which) -> deleteDownload(download, dialog, which))
                    .setNegativeButton(R.string.btn_cancel, null)
                    .create().show();
        }

        private void deleteDownload(final Download item, final DialogInterface dialog, final int which) {
            // The dialog and button arguments are not used; only the download is passed on to the
            // manager.
            downloadManager.delete(item);
        }

        @Override
        public void onPlayClick(@NonNull final Download item) {
            // Playback starts only when Widevine classic is supported; otherwise the controller
            // shows a WidevineClassicNotSupportedException instead.
            if (drmAssertions.supportsWidevineClassic()) {
                downloadManager.play(DownloadsActivity.this, item);
            } else {
                controller.showLoadError(new WidevineClassicNotSupportedException());
            }
            // Runs in both branches, so the asset is marked played even when the unsupported error
            // is shown.
            downloadsStore.markPlayed(item.getAssetId());
        }

        @Override
        public void onOpenClick(@NonNull Download download) {
            // The application context is passed, not the activity.
            downloadManager.open(getApplicationContext(), download);
        }
    }

    private final class PresenterCallbacks implements DownloadsPresenterCallback {

        @Override
        public void onItemsLoaded(@NonNull List<DownloadEntry> entryList) {
            // Items are stored first, then an Epoxy model rebuild is requested so the list redraws
            // with them.
            controller.setItems(entryList);
            controller.requestModelBuild();
        }

        @Override
        public void onDownloadError(@DownloadError int error) {
            // Only codes 3 and 4 show a message; every other error code is ignored here.
            if (error == 3) {
                controller.showMessage(getString(R.string.download_media_storage_missing));
            } else if (error == 4) {
                controller.showMessage(getString(R.string.AND1317_error_message));
            }
        }

        @Override
        public void onLoadFailed(@NonNull Throwable throwable) {
            // The error is handed to the controller and the models are rebuilt so the list
            // reflects the failure.
            controller.showLoadError(throwable);
            controller.requestModelBuild();
        }
    }
}
