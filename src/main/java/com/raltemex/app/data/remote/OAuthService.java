/*
 * Declares OAuth endpoints for token issue, profile switching, user lookup, country flags and
 * logout, each returning an RxJava 1 Single. Form-encoded methods send @Field values in the
 * request body, while lang stays in the query string.
 */
package com.raltemex.app.data.remote;

import androidx.annotation.Nullable;

import com.raltemex.lib.pojo.oauth.AccessTokenNetwork;
import com.raltemex.lib.pojo.oauth.CountryFlags;
import com.raltemex.lib.pojo.oauth.UserNetwork;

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
import retrofit2.http.Query;

import rx.Single;

/**
 * Retrofit2 interface mapping of OAuth API.
 */
public interface OAuthService {

    /**
     * The token goes as a form field in the PUT body rather than as an Authorization header.
     */
    @FormUrlEncoded
    @PUT("oauth/logout")
    Single<ResponseBody> logout(@Field("token") String access_token,
        @Query("lang") String language);

    /**
     * Get country flag for logged user.
     *
     * @return {@link CountryFlags}
     */
    @GET("oauth/countries/flags")
    Single<CountryFlags> currentCountryFlags();

    /**
     * The token body is sent exactly as built, so its contents and content type come from the
     * caller.
     */
    @POST("oauth/token")
    Single<AccessTokenNetwork> getAccessToken(@Body RequestBody tokenBody, @Query("lang") String language);

    /**
     * @param language Query parameter for language can be included
     * @return {@link UserNetwork}
     */
    @GET("oauth/user/{user_id}")
    Single<UserNetwork> getUser(@Header("Authorization") String authorization,
        @Path("user_id") String userId, @Query("lang") String language);

    /**
     * Switch profile
     */
    @FormUrlEncoded
    @POST("oauth/token/switch_profile")
    Single<AccessTokenNetwork> switchProfile(@Field("target_user_id") String userId,
        @Nullable @Field("pin") String pin, @Query("lang") String language);
}
