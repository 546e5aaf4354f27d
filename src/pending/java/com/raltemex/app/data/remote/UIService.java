/*
 * Retrofit declarations for UI content: the home layout, in a plain and an authenticated form, and
 * a page of grid assets loaded from a URL that the caller supplies.
 */
package com.raltemex.app.data.remote;

import com.raltemex.app.data.model.catalogue.AssetList;
import com.raltemex.app.data.model.uifragments.Home;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;
import rx.Single;

public interface UIService {

  @GET("ui/home") Observable<Home> getHome(@Query("lang") String language);

  /**
   * Hits the same endpoint as getHome and differs only by the secure: true header.
   */
  @GET("ui/home") @Headers("secure: true") Observable<Home> getHomeAuthenticated(@Query("lang") String language);

  @GET @Headers("secure: true") Single<AssetList> getGridTabAssets(@Url String url, @Query("content_country") String country,
      @Query("showmax_rating") String showmaxRating, @Query("subscription_status") String subscriptionStatus, @QueryMap Map<String, String> paginationOptionsMap,
      @Query("fieldset") String fieldset, @Query(value = "filter_subscription_status[]") List<String> status);
}
