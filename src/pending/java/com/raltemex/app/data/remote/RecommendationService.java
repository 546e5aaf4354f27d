/*
 * Retrofit declaration of one GET call that fetches the assets recommended for a given asset id,
 * delivered as an RxJava Observable list.
 */
package com.raltemex.app.data.remote;

import android.support.annotation.NonNull;

import com.raltemex.app.data.model.catalogue.Asset;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RecommendationService {

  /**
   * Each entry in types becomes a separate type[] query parameter, and every map entry is added as
   * an extra query parameter next to lang.
   */
  @GET("catalogue/asset/{id}/recommendations")
  Observable<List<Asset>> getRecommended(@Path("id") @NonNull String id,
      @Query("type[]") @NonNull List<String> types,
      @QueryMap @NonNull Map<String, Object> paginationOptionsMap, @Query("lang") String lang);
}
