/*
 * Retrofit sign-in calls posting client credentials and a hardware code as form fields, returning
 * a SignInCode or a Token.
 */
package com.raltemex.lib.repository.network.remote

import com.raltemex.lib.pojo.signin.SignInCode
import com.raltemex.lib.pojo.signin.Token
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Sign in Network API
 */
interface SignInApi {
    /**
     * Fields go in a form-encoded body, not the URL.
     */
    @FormUrlEncoded
    @POST("signin_code")
    fun requestSignInCode(
            @Field("client_id") clientId: String,
            @Field("client_secret") clientSecret: String,
            @Field("hw_code") hardwareUuid: String
    ): Single<SignInCode>

    /**
     * No fixed path: the request goes to redirectUrl, absolute or relative to the base URL.
     */
    @FormUrlEncoded
    @POST
    fun requestToken(
            @Url redirectUrl: String,
            @Field("client_id") clientId: String,
            @Field("client_secret") clientSecret: String,
            @Field("hw_code") deviceUuid: String
    ): Flowable<Token>
}
