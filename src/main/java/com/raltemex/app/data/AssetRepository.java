/*
 * Loads one catalogue asset over the network. Before sending, it fills the caller's AssetQuery
 * with the current session's rating limit and subscription status, and with the LanguageManager
 * language when the query names none. The four public fields are filled by injection after the
 * no-arg constructor, so they must be set before any method runs. assetFetcher exposes the same
 * load as an Rx Function that refetches an asset by its id.
 */
package com.raltemex.app.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.pojo.catalogue.AssetNetwork;
import com.raltemex.lib.pojo.usersession.UserSession;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.repository.network.client.query.AssetQuery;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.language.LanguageManager;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

/**
 * Class for getting assets by asset query.
 *
 */
@Deprecated
public class AssetRepository {

  public RepositoryApi networkApi;
  public UserSessionStore sessionStore;
  public AppSchedulers schedulers;
  public LanguageManager languageManager;

  public AssetRepository() {
  }

  /**
   * An empty query leaves rating, subscription status and language to the defaults that loadAssets
   * applies.
   */
  private Single<AssetNetwork> fetchAssetsFor(AssetNetwork asset) {
    AssetQuery query = AssetQuery.builder().build();
    return loadAssets(asset.getId(), query);
  }

  @Nullable
  public final String currentLanguage() {
    return languageManager.getLanguage();
  }

  /**
   * The method reference is created during construction, before injection. fetchAssetsFor reads
   * the injected fields only when it is invoked, so later injection still takes effect.
   */
  public final Function<com.raltemex.lib.pojo.catalogue.AssetNetwork, Single<com.raltemex.lib.pojo.catalogue.AssetNetwork>> assetFetcher =
      this::fetchAssetsFor;

  /**
   * Returns the asset with the given id, loaded with the given query.
   *
   * Request needs to be subscribed.
   *
   * @param assetId id of an asset
   * @param query query with parameters
   * @return response with the asset
   */
  @NonNull
  public Single<AssetNetwork> loadAssets(@NonNull String assetId, @NonNull AssetQuery query) {
    // The session is read when loadAssets is called, not when the Single is subscribed, so a
    // session change in between is not seen. Rating and subscription status always overwrite any
    // values the query carried; only language keeps a caller-supplied value.
    final UserSession userSession = sessionStore.getCurrent();

    AssetQuery.AssetQueryBuilder builder = query.toBuilder();
    builder.rating(userSession.getRatingLimit());
    builder.subscriptionStatus(userSession.getSubscriptionStatus());
    if (query.getLanguage() == null) {
      builder.language(currentLanguage());
    }
    AssetQuery actualQuery = builder.build();
    // subscribeOn makes the request run on schedulers.bg3() once something subscribes.
    return networkApi.getAssetByQuery(assetId, actualQuery.toQueryMap(),
        actualQuery.getExcludeNamesList(), actualQuery.getOnlyNamesList()).subscribeOn(schedulers.bg3());
  }
}
