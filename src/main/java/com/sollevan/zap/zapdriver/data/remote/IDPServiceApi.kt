/*
 * Declares the Retrofit calls to the identity server: a password login, a one-time-code login, a
 * code request and a token refresh. All three token calls post form fields to connect/token and
 * differ only in the fields they send. login and OTPlogin return the parsed body and throw on an
 * error status. refreshToken returns the whole Response.
 */
package com.sollevan.zap.zapdriver.data.remote

import com.sollevan.zap.zapdriver.data.model.LoginResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface IDPServiceApi {

    @FormUrlEncoded
    @POST("connect/token")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grant_type: String,
        @Field("client_id") client_id: String,
        @Field("scope") scope: String
    ): LoginResponse

    /**
     * Same endpoint as login, with otp_code in place of password.
     */
    @FormUrlEncoded
    @POST("connect/token")
    suspend fun OTPlogin(
        @Field("username") username: String,
        @Field("otp_code") otp_code: String,
        @Field("grant_type") grant_type: String,
        @Field("client_id") client_id: String,
        @Field("scope") scope: String
    ): LoginResponse

    /**
     * Returns the raw body, which the caller reads itself.
     */
    @FormUrlEncoded
    @POST("otp/request")
    suspend fun requestOTP(
        @Field("username") username: String,
        @Field("activity") activity: String
    ): ResponseBody

    /**
     * Returns the whole Response, so the caller can tell a refused refresh from a body.
     */
    @FormUrlEncoded
    @POST("connect/token")
    suspend fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String
    ): Response<LoginResponse>
}
