/*
 * Declares the sign-in and account calls, all of them suspend functions. The token-producing calls
 * (login, OTPlogin and refreshToken) share the grant_type, client_id and scope fields and return
 * LoginResponse. The OTP request and verification calls return a raw ResponseBody, which the
 * caller must read itself.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.CaptchaModel
import com.sollevan.zap.zapdriver.data.model.LoginResponse
import com.sollevan.zap.zapdriver.data.model.ResetPasswordRM
import com.sollevan.zap.zapdriver.data.model.UpdateModel
import okhttp3.ResponseBody

interface LoginRepository {
    suspend fun login(username: String,password: String,grant_type: String,client_id: String,scope: String): LoginResponse
    suspend fun OTPlogin(username: String,otp_code: String,grant_type: String,client_id: String,scope: String): LoginResponse
    suspend fun refreshToken(grant_type: String,client_id: String,scope: String): LoginResponse
    suspend fun getMobileAppVersionHistory(version: Int): UpdateModel
    /**
     * Takes headers as a mutable HashMap rather than the Map used by other calls, and returns a
     * String instead of a body.
     */
    suspend fun resetPassword(
        header: HashMap<String, String>, resetPassword: ResetPasswordRM
    ): String
   suspend fun requestOTP (username: String,activity: String): ResponseBody
    suspend fun getVerificationCode(username: String,otp_code: String,grant_type: String,client_id: String): ResponseBody
    suspend fun getCaptcha():CaptchaModel
 }
