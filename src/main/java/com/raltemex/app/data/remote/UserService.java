package com.raltemex.app.data.remote;

import com.raltemex.lib.pojo.User;
import com.raltemex.lib.pojo.UserProfiles;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Single;

/**
 * Retrofit2 interface mapping of user API.
 */
public interface UserService {
    /**
     * @param accessToken Authorization access token
     * @param language Query parameter for language can be included
     */
    @GET("user/current")
    Single<User> getCurrentUserProfile(
        @Header("Authorization") String accessToken,
        @Query("lang") String language);

    /**
     * @param accessToken Authorization access token
     * @param language Query parameter for language can be included
     * @return {@link UserProfiles} object
     */
    @GET("user/current/sudo_set")
    Single<UserProfiles> getCurrentUserSubProfiles(
        @Header("Authorization") String accessToken,
        @Query("lang") String language);

    /**
     * The whole User is serialized as the request body and the reply is parsed into a new User, so
     * callers receive the server's version rather than the object they sent.
     */
    @PUT("user/{user_id}")
    Single<User> updateUser(@Path("user_id") String userId, @Body User user);

    /**
     * Create a new device record for the user.
     */
    @POST("user/{user_id}/device?register=false")
    Single<Unit> createDevice(@Path("user_id") String userId, @Query("hw_code") String hwCode);
}
