/*
 * Launches a deep link that names an asset. The asset_id parameter is fetched from the repository,
 * access to play it is requested through the playback gate, the asset is mapped to a stack of
 * pages, and that stack is launched on the UI scheduler. The result is a Single of Boolean: false
 * when the link has no asset id, when no page results, or when the user cancels sign-in, while
 * other errors are passed on. AssetLaunchPageFactory and AssetPageMapper supply the page-building
 * function, bound to one DeepLinkIntents.
 */
package com.raltemex.app.feature.deeplink;

import android.app.Activity;
import android.os.BaseBundle;

import androidx.annotation.NonNull;

import com.raltemex.app.feature.auth.PlaybackGate;
import com.raltemex.app.feature.auth.RxAuthenticator;
import com.raltemex.lib.deeplink.DeepLink;
import com.raltemex.lib.deeplink.Page;
import com.raltemex.lib.deeplink.RxPage;
import com.raltemex.lib.deeplink.SimplePage;
import com.raltemex.lib.deeplink.impl.StackOfPages;
import com.raltemex.lib.pojo.asset.AssetType;
import com.raltemex.lib.pojo.catalogue.AssetNetwork;
import com.raltemex.lib.pojo.catalogue.VideoNetwork;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public class AssetLaunchPage extends RxPage {

  public final PlaybackGate authenticator;

  public final RepositoryApi assetRepository;

  public final AppSchedulers schedulers;

  public final Function<AssetNetwork, SimplePage> assetToPage;

  public AssetLaunchPage(PlaybackGate authenticator, RepositoryApi assetRepository,
                         AppSchedulers schedulers, Function<AssetNetwork, SimplePage> assetToPage) {
    this.authenticator = authenticator;
    this.assetRepository = assetRepository;
    this.schedulers = schedulers;
    this.assetToPage = assetToPage;
  }

  @Override
  public Single<Boolean> launch(@NonNull Activity activity, @NonNull DeepLink deepLink) {
    BaseBundle params = deepLink.getParams().getBundle();
    String assetId = params.getString("asset_id");
    String type = params.getString("type");
    String videoId = params.getString("video_id");
    // A link without asset_id resolves to false at once, with no repository call and no access
    // request.
    if (null == assetId) {
      return Single.just(Boolean.FALSE);
    }

    // Steps run in order: fetch on bg3, then the access check, then page mapping, then the launch
    // on ui3. Only a UserCancelledSignIn error is turned into false; any other error, including a
    // failed fetch, still reaches the subscriber.
    return assetRepository
            .getAssetWithFilters(assetId, null, null, null)
            .subscribeOn(schedulers.bg3())
            .flatMap(e -> resolvePlayback(videoId, type, activity, e))
            .map(assetToPage)
            .observeOn(schedulers.ui3())
            .map(page -> launchPage(activity, deepLink, page))
            .onErrorResumeNext(AssetLaunchPage::handleSignInError)
            .compose(schedulers.computeOnIOEmitOnUI());
  }

  @NonNull
  private SingleSource<AssetNetwork> resolvePlayback(String videoId, String type,
                            @NonNull Activity activity, @NonNull AssetNetwork asset) {
    boolean isTrailer;
    // video_id takes precedence over type. When video_id is set, a video that is missing or whose
    // usage is not trailer means PLAY, even if type is trailer. Example: video_id=v1, not in the
    // asset, with type=trailer gives PLAY.
    if (null != videoId) {
      VideoNetwork video = asset.findVideo(videoId);
      isTrailer = video != null && "trailer".equals(video.getUsage());
    } else {
      isTrailer = null != type && "trailer".equals(type);
    }

    // Whatever value the gate emits is dropped and the fetched asset is passed on, so the gate
    // only decides whether the chain continues.
    return authenticator.requestAccess(activity, asset,
            isTrailer ? PlaybackGate.PlaybackAction.PLAY_TRAILER : PlaybackGate.PlaybackAction.PLAY).map(av -> asset);
  }

  /**
   * A null page yields false without launching anything.
   */
  public static Boolean launchPage(@NonNull Activity activity, @NonNull DeepLink deepLink, SimplePage page) {
    return page != null && page.launch(activity, deepLink, true, false);
  }

  @NonNull
  public static SingleSource<Boolean> handleSignInError(@NonNull Throwable error) {
    if (error instanceof RxAuthenticator.UserCancelledSignIn) {
      return Single.just(Boolean.FALSE);
    } else {
      return Single.error(error);
    }
  }

  public static class AssetLaunchPageFactory {

    public final PlaybackGate authenticator;

    public final RepositoryApi assetRepository;

    public final AppSchedulers schedulers;

    public AssetLaunchPageFactory(PlaybackGate authenticator, RepositoryApi assetRepository,
                                  AppSchedulers schedulers) {
      this.authenticator = authenticator;
      this.assetRepository = assetRepository;
      this.schedulers = schedulers;
    }

    @NonNull
    public Page create(@NonNull DeepLinkIntents pages) {
      AssetPageMapper assetToPage = new AssetPageMapper(pages);
      return new AssetLaunchPage(authenticator, assetRepository, schedulers, assetToPage);
    }
  }

  /**
   * Every stack ends with the asset's network page; only the pages beneath it change. A null type,
   * or any type other than CHANNEL and EVENT, takes the assetDetail path.
   */
  public static class AssetPageMapper implements Function<AssetNetwork, SimplePage> {

    public final DeepLinkIntents pages;

    public AssetPageMapper(DeepLinkIntents pages) {
      this.pages = pages;
    }

    @Override
    public SimplePage apply(AssetNetwork asset) {
      AssetType type = asset.getType();
      if (type == AssetType.CHANNEL) {
        return new StackOfPages(pages.home(), pages.networkForAsset(asset));
      } else if (type == AssetType.EVENT) {
        return new StackOfPages(pages.home(), pages.sports(), pages.networkForAsset(asset));
      } else {
        return new StackOfPages(pages.home(), pages.assetDetail(), pages.networkForAsset(asset));
      }
    }
  }
}
