/*
 * Retrofit calls for user account actions: fetching a captcha, requesting a reset-password SMS,
 * resetting or changing a password, and reading app version history. The SMS request sends captcha
 * values together with the user's typed input. The password calls pair a header map with a JSON
 * body.
 */
package com.sollevan.zap.zapdriver.data.remote

import com.sollevan.zap.zapdriver.data.model.CaptchaModel
import com.sollevan.zap.zapdriver.data.model.ChangePasswordRequest
import com.sollevan.zap.zapdriver.data.model.ResetPasswordRM
import com.sollevan.zap.zapdriver.data.model.UpdateModel

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UMServiceApi {

    /**
     * Sends a form-encoded body, not JSON, with each argument URL-encoded under its field name.
     */
    @FormUrlEncoded
    @POST("User/SendVerificationSmsForResetPassword")
    suspend fun getVerificationCode(
        @Field("Username") username: String,
        @Field("CaptchaTextValue") captchaTextValue: String,
        @Field("CaptchaTokenValue") captchaTokenValue: String,
        @Field("CaptchaInputText") captchaInputText: String
    ): ResponseBody

    /**
     * Unlike the other writes here, the response is converted to a String, so the active converter
     * must be able to produce one.
     */
    @PUT("User/ResetPassword")
    suspend fun resetPassword(
        @HeaderMap headers: Map<String, String>, @Body model: ResetPasswordRM
    ): String


    @PUT("Customer/ChangePassword")
    suspend fun changePassword(
        @HeaderMap headers: Map<String, String>, @Body model: ChangePasswordRequest
    ): ResponseBody

    @GET("User/GetCaptcha")
    suspend fun getCaptcha(): CaptchaModel

    /**
     * The Int version code is sent as versionNumber in the query string.
     */
    @GET("User/GetMobileAppVersionHistory")
    suspend fun getMobileAppVersionHistory(
        @Query("versionNumber") versionCode: Int
    ): UpdateModel


}
