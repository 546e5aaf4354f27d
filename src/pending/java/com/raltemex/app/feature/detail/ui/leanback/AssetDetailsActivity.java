/*
 * Shows one asset's details on a leanback screen, the asset being named by an id in the launching
 * Intent. onCreate injects dependencies, sets an AssetLoadListener on the presenter, shows a
 * progress bar and subscribes to an asset fetch through the presenter's model. On success the
 * listener stores the asset, swaps in an AssetDetailsFragment, builds a BackgroundController on
 * that fragment's background host and sets the background from the asset's image. On failure it
 * opens the error screen and finishes. onStop releases the background, onStart shows it again once
 * an asset exists, and onDestroy detaches the presenter.
 */
package com.raltemex.app.feature.detail.ui.leanback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.raltemex.app.R;
import com.raltemex.app.feature.error.leanback.ErrorActivity;
import com.raltemex.lib.leanback.ui.background.UpdateRequest;
import com.raltemex.lib.pojo.catalogue.AssetNetwork;
import com.raltemex.lib.pojo.catalogue.ImageNetwork;

import core.common.app.feature.base.activity.BaseActivity;
import core.common.app.feature.detail.leanback.asset.AssetDetailsFragment;
import core.common.app.feature.detail.leanback.asset.contract.AssetDetailsModel;
import core.common.app.feature.detail.leanback.asset.contract.AssetLoadCallback;
import core.common.app.feature.detail.leanback.asset.model.AssetDetailsModelImpl;
import core.common.app.feature.detail.leanback.asset.presenter.AssetDetailsErrorAction;
import core.common.app.feature.detail.leanback.asset.presenter.AssetDetailsNextAction;
import core.common.app.feature.detail.leanback.asset.presenter.AssetDetailsPresenter;
import core.common.app.feature.detail.leanback.image.ImageNetworkMapper;
import core.common.app.feature.support.screen.ScreenHelper;
import core.common.app.ui.background.BackgroundController;
import core.common.lib.inject.DependencyInjector;
import core.common.lib.network.api.catalogue.request.AssetRelationType;
import core.common.lib.network.api.catalogue.request.AssetRequestParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

public class AssetDetailsActivity extends BaseActivity {
  /**
   * Intent extra key written by launch and read in onCreate; an Intent without it makes onCreate
   * throw.
   */
  private static final String ARGS_ASSET_ID = "com.raltemex.app.ARGS_ASSET_ID";

  @Inject public AssetDetailsPresenter presenter;
  @Inject public ImageNetworkMapper imageMapper;
  @Inject public ScreenHelper screenHelper;

  /**
   * Stays null until the first successful load, which is why onStop checks it before releasing.
   */
  public BackgroundController backgroundController;

  /**
   * Set by AssetLoadListener on success; onStart uses it to tell whether there is a background to
   * show again.
   */
  public AssetNetwork asset;
  public String assetId;
  public ProgressBar progressBar;

  public static void launch(@NonNull Context context, @NonNull String assetId) {
    Intent intent = new Intent(context, AssetDetailsActivity.class);
    intent.putExtra(ARGS_ASSET_ID, assetId);

    context.startActivity(intent);
  }

  /**
   * assetId is null if this is read before onCreate has taken the id from the Intent.
   */
  @NonNull
  @Override public Map<String, Object> getAnalyticsParams() {
    Map<String, Object> analyticsParams = new HashMap<>();
    analyticsParams.put("asset_id", assetId);

    return analyticsParams;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection runs first so that presenter, imageMapper and screenHelper are set before this
    // method uses them.
    DependencyInjector.inject(this);

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_leanback_movie_episode_asset_detail);
    progressBar = findViewById(R.id.progressBar);

    if (getIntent().hasExtra(ARGS_ASSET_ID)) {
      assetId = getIntent().getStringExtra(ARGS_ASSET_ID);

      // The callback is assigned and the presenter attached before the fetch below, which throws
      // if the model's disposables are null or already disposed.
      presenter.attach(presenter.callback = new AssetLoadListener());

      // show loading indicator
      progressBar.setVisibility(View.VISIBLE);
      // start loading
      AssetDetailsModel model = presenter.model;
      AssetDetailsNextAction onNext = new AssetDetailsNextAction(presenter);
      AssetDetailsErrorAction onError = new AssetDetailsErrorAction(presenter);
      // The cast requires the presenter's model to be an AssetDetailsModelImpl; any other model
      // type fails here with a ClassCastException.
      AssetDetailsModelImpl modelImpl = (AssetDetailsModelImpl) model;
      CompositeDisposable disposables = modelImpl.disposables;
      if (disposables == null || disposables.isDisposed()) {
        throw new IllegalStateException("Model detached. Ensure to call attach() before this call!");
      }
      // Only the episodes relation is requested; every other request parameter is left null.
      List relations = Collections.singletonList(AssetRelationType.EPISODES);
      AssetRequestParams params = new AssetRequestParams(null, null, null, null, null, null, null, null,
          null, null, null, null, null, relations, null, null);
      Observable request = modelImpl.assetSource.fetchAsset(assetId, params)
          .q(modelImpl.schedulers.ui3())
          .w(modelImpl.schedulers.bg3());
      // The subscription is kept in the model's CompositeDisposable, and results and failures go
      // to the two actions built from the presenter, whose callback was set to AssetLoadListener
      // above.
      modelImpl.disposables.add(request.subscribe(onNext, onError, Functions.EMPTY_ACTION));

      // The fresh-start hook runs only on a first creation, not when the activity is rebuilt from
      // saved state.
      if (savedInstanceState == null) {
        screenHelper.onFreshStart();
      }
    } else {
      throw new RuntimeException("Have you passed asset id?");
    }
  }

  /**
   * The presenter is detached before the superclass teardown, so it stops working with this
   * activity before the activity finishes destroying.
   */
  @Override public void onDestroy() {
    presenter.detach();

    super.onDestroy();
  }

  /**
   * Once an asset has loaded, the background released in onStop is restored when the screen
   * becomes visible again.
   */
  @Override public void onStart() {
    super.onStart();

    // setup background
    if (asset != null) {
      backgroundController.show(asset);
    }
  }

  @Override public void onStop() {
    if (backgroundController != null) {
      backgroundController.release();
    }

    super.onStop();
  }

  @Override public String getScreenName() {
    return "AssetDetail";
  }

  public class AssetLoadListener implements AssetLoadCallback {

    /**
     * The fragment is committed with commitAllowingStateLoss because the load can finish after the
     * activity has saved its state, when a plain commit would throw; the cost is that such a
     * transaction may be lost on restore.
     */
    @Override public void onAssetLoaded(@NonNull AssetNetwork asset) {
      AssetDetailsActivity.this.asset = asset;

      Objects.requireNonNull(asset, "asset == null");
      AssetDetailsFragment fragment = new AssetDetailsFragment();
      Bundle arguments = new Bundle();
      arguments.putParcelable("com.raltemex.app.ARGS_ASSET", asset);
      fragment.setArguments(arguments);
      backgroundController =
          new BackgroundController(AssetDetailsActivity.this, imageMapper, fragment.backgroundHost);
      getSupportFragmentManager().beginTransaction()
          .replace(android.R.id.content, fragment)
          .commitAllowingStateLoss();

      // setup background
      BackgroundController controller = backgroundController;
      Objects.requireNonNull(asset, "asset == null");
      ImageNetwork image = controller.imageMapper.map(asset);
      // No mapped image means no background update; with an image but no url the colour alone is
      // never applied, since a request is only built and sent when url is present.
      if (image != null) {
        UpdateRequest.Builder builder = new UpdateRequest.Builder();
        String hexColor = image.hexColor;
        if (hexColor != null) {
          builder.transitionHexColor(hexColor);
        }
        String url = image.url;
        if (url != null) {
          UpdateRequest updateRequest = builder.url(url).alphaChannel(50).build();
          controller.backgroundUpdater.updateBackground(updateRequest);
        }
      }
      // The progress bar is hidden only on success; on failure the activity finishes instead.
      progressBar.setVisibility(View.GONE);
    }

    /**
     * The error screen gets the default error string whatever the throwable was, and this activity
     * finishes so Back does not return to an empty details screen.
     */
    @Override public void onError(@NonNull Throwable throwable) {
      Intent intent = ErrorActivity.createIntent(AssetDetailsActivity.this,
          AssetDetailsActivity.this.getString(R.string.default_error_string));
      startActivity(intent);
      AssetDetailsActivity.this.finish();
    }
  }
}
