/*
 * Declares the Retrofit endpoints for the continue-watching rows and for reading named user lists
 * and adding or removing assets in them. Paging uses start and num, which are boxed, so a null
 * start, num or distinct_tv_series is left out of the query.
 */
package com.raltemex.lib.repository.network.remote;

import com.raltemex.lib.pojo.uifragments.Row;
import com.raltemex.lib.pojo.userlists.Userlist;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserListApi {

    @GET("ui/continue_watching")
    Single<List<Row>> getContinueWatching();

    // user/userlists _________________________________________________________________________________

    @GET("user/{user_id}/list/{title}")
    Single<Userlist> getUserList(@Path("title") String userlistId,
                                 @Query("start") Integer start,
                                 @Query("num") Integer num,
                                 @Query("distinct_tv_series") Boolean distinctTvSeries);

    // user/<id>/userlists ____________________________________________________________________________

    @POST("user/{user_id}/list/{title}/assets")
    Completable addAssetToList(@Path("title") String userlistId, @Query("asset_id") String assetId);

    /**
     * The asset id goes into the path here, while addAssetToList sends it as the asset_id query
     * parameter.
     */
    @DELETE("user/{user_id}/list/{title}/asset/{assetId}")
    Completable removeAssetFromList(@Path("title") String userlistId, @Path("assetId") String assetId);
}
