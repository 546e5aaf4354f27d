/*
 * Declares the Retrofit endpoints for the OAuth flow: getting an access token from a raw request
 * body, switching to another profile, loading a user, asking for a password reset and logging out.
 * Each call is cold, so no request is sent until the returned Single or Completable is subscribed.
 */
package com.raltemex.lib.repository.network.remote;

import androidx.annotation.Nullable;

import com.raltemex.lib.pojo.oauth.AccessTokenNetwork;
import com.raltemex.lib.pojo.oauth.SwitchTokenNetwork;
import com.raltemex.lib.pojo.oauth.UserNetwork;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface AuthApi {

    @POST("oauth/token")
    Single<AccessTokenNetwork> requestAccessToken(@Body RequestBody credentials);

    @POST("oauth/token/switch_profile")
    @FormUrlEncoded
    Single<SwitchTokenNetwork> switchProfile(@Field("target_user_id") String targetUserId,
                                             @Nullable @Field("pin") String pin);

    /**
     * authToken goes into the Authorization header exactly as given.
     */
    @GET("oauth/user/{user_id}")
    Single<UserNetwork> getUser(@Header("Authorization") String authToken,
                                @Path("user_id") String userId);


    @FormUrlEncoded
    @POST("oauth/user/reset_password")
    Completable resetPassword(@Field("email") String email);

    @PUT("oauth/logout")
    @FormUrlEncoded
    Single<ResponseBody> logout(@Field("token") String token);
}
