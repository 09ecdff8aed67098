/*
 * Implements login and account calls over two injected APIs. The IDP service handles password
 * login, OTP requests and OTP login. The UM service handles captcha, password reset, verification
 * codes and app version history. Each delegating method passes its arguments in the order the
 * target API declares them.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.CaptchaModel
import com.sollevan.zap.zapdriver.data.model.LoginResponse
import com.sollevan.zap.zapdriver.data.model.ResetPasswordRM
import com.sollevan.zap.zapdriver.data.model.UpdateModel
import com.sollevan.zap.zapdriver.data.remote.IDPServiceApi
import com.sollevan.zap.zapdriver.data.remote.UMServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.IDPService
import com.sollevan.zap.zapdriver.di.networkmodule.UMService
import com.sollevan.zap.zapdriver.domain.repository.LoginRepository
import javax.inject.Inject
import okhttp3.ResponseBody

/**
 * The qualifiers select which service instance each field receives, so the IDP and UM calls reach
 * different configured clients.
 */
class LoginRepositoryImpl @Inject constructor(
    @IDPService private val idpService: IDPServiceApi,
    @UMService private val umService: UMServiceApi
) : LoginRepository {

    /**
     * Arguments are passed positionally, so username, password, grant_type, client_id and scope
     * must line up with the parameter order of idpService.login.
     */
    override suspend fun login(
        username: String,
        password: String,
        grant_type: String,
        client_id: String,
        scope: String
    ): LoginResponse = idpService.login(username,password,grant_type,client_id, scope)

    override suspend fun requestOTP(
        username: String,
        activity: String
    ): ResponseBody  = idpService.requestOTP(username, activity)

    /**
     * This uses the same positional pass-through as login, with otp_code in the place of password.
     */
    override suspend fun OTPlogin(
        username: String,
        otp_code: String,
        grant_type: String,
        client_id: String,
        scope: String
    ): LoginResponse = idpService.OTPlogin(username,otp_code,grant_type,client_id, scope)

    override suspend fun refreshToken(
        grant_type: String,
        client_id: String,
        scope: String
    ): LoginResponse {
        TODO("Not yet implemented")
    }

    override suspend fun getCaptcha(): CaptchaModel = umService.getCaptcha()

    /**
     * The reset response comes back as a plain String instead of a parsed model.
     */
    override suspend fun resetPassword(
        header: HashMap<String, String>,
        resetPassword: ResetPasswordRM
    ): String = umService.resetPassword(header, resetPassword)

    override suspend fun getVerificationCode(
        username: String,
        grantType: String,
        clientId: String,
        scope: String
    ): ResponseBody = umService.getVerificationCode(username,grantType,clientId,scope)

    /**
     * The Int version is forwarded unchanged, and the UpdateModel is whatever the UM service
     * returns for it.
     */
    override suspend fun getMobileAppVersionHistory(version: Int): UpdateModel = umService.getMobileAppVersionHistory(version)
}
