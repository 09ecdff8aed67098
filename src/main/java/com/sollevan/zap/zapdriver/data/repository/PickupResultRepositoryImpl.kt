/*
 * Submits a pickup result to the app service API with the caller's headers and SubmitPickupRM
 * body, and returns the parsed SendPickupModel instead of a raw body.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.SendPickupModel
import com.sollevan.zap.zapdriver.data.model.SubmitPickupRM
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.PickupResultRepository
import javax.inject.Inject

class PickupResultRepositoryImpl @Inject constructor(
    @AppService private val appServiceApi: AppServiceApi
) : PickupResultRepository {
    override suspend fun submitPickupResult(
        headers: Map<String, String>,
        body: SubmitPickupRM
        ): SendPickupModel {
        // The body is passed as the named argument model, while headers stay positional.
        return appServiceApi.submitPickupResult(headers, model = body)
    }

}
