/*
 * Declares the Retrofit endpoints for the master user record and its sub-profiles: reading and
 * updating the user, listing the profile set, creating and deleting a sub-profile, and loading age
 * groups and ratings for profile setup. Creation is form-encoded, while the other calls take their
 * ids through the path, the query or the Authorization header.
 */
package com.raltemex.lib.repository.network.remote;

import androidx.annotation.Nullable;

import com.raltemex.lib.pojo.User;
import com.raltemex.lib.pojo.UserProfiles;
import com.raltemex.lib.pojo.user.AgeGroupsAndRatings;

import io.reactivex.rxjava3.core.Completable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserProfileApi {

    /**
     * authToken is placed in the Authorization header as given, and userId fills the path.
     */
    @GET("user/{user_id}")
    io.reactivex.rxjava3.core.Single<User> getUser(@Header("Authorization") String authToken, @Path("user_id") String userId);

    //region Master profile endpoints

    @PUT("user/{user_id}")
    io.reactivex.rxjava3.core.Single<User> updateUser(@Nullable @Header("Authorization") String authToken, @Path("user_id") String userId, @Body User user);

    /**
     * Returns the whole profile set for the user in one UserProfiles object.
     */
    @GET("user/{user_id}/sudo_set")
    io.reactivex.rxjava3.core.Single<UserProfiles> getUserProfiles(@Header("Authorization") String authToken, @Path("user_id") String userId);

    /**
     * Both ids go as query parameters on the DELETE. The response body is ignored, so only success
     * or failure comes back.
     */
    @DELETE("subprofile")
    Completable deleteSubprofile(@Header("Authorization") String authToken, @Query("master_id") String masterId, @Query("profile_id") String profileId);

    /**
     * The four arguments fill master_id, first_name, color and showmax_rating_limit in that order,
     * and Retrofit drops any that are null.
     */
    @FormUrlEncoded
    @POST("subprofile")
    Completable createSubprofile(@Field("master_id") String authToken, @Field("first_name") String userId, @Field("color") String color, @Field("showmax_rating_limit") String ratingLimit);

    //endregion

    @GET("ui/config/user_profile")
    io.reactivex.rxjava3.core.Single<AgeGroupsAndRatings> fetchAgeGroupsAndRatings();

    /**
     * Requests the same endpoint as fetchAgeGroupsAndRatings and maps the reply to the same type.
     */
    @GET("ui/config/user_profile")
    io.reactivex.rxjava3.core.Single<AgeGroupsAndRatings> getAgeGroupsAndRatings();
}
