/*
 * Sends a password change through the UM service API, passing the header map and
 * ChangePasswordRequest through and returning the raw response body.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.ChangePasswordRequest
import com.sollevan.zap.zapdriver.data.remote.UMServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.UMService
import com.sollevan.zap.zapdriver.domain.repository.PasswordRepository
import javax.inject.Inject
import okhttp3.ResponseBody

class PasswordRepositoryImpl @Inject constructor(
    @UMService private val umService: UMServiceApi
): PasswordRepository {
    /**
     * A HashMap is required here instead of a general Map, matching the interface signature.
     */
    override suspend fun changePassword(
        header: HashMap<String, String>,
        changePassword: ChangePasswordRequest
    ): ResponseBody {
        return umService.changePassword(header, changePassword)
    }

}
