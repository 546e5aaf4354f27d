package com.raltemex.app.data.remote

import com.raltemex.lib.pojo.signin.SignInCode
import com.raltemex.lib.pojo.signin.Token
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url
import rx.Observable

/**
 * Requests sign-in codes and the tokens for them.
 */
interface SignInCodeService {
    /**
     * All three values travel as form-encoded body fields, not as query parameters.
     */
    @FormUrlEncoded
    @POST("signin_code")
    fun code(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("hw_code") hwCode: String
    ): Observable<SignInCode>

    /**
     * The token endpoint is passed in by the caller as a full URL.
     */
    @FormUrlEncoded
    @POST
    fun token(
        @Url url: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("hw_code") hwCode: String
    ): Observable<Token>
}
