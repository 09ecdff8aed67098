/*
 * Fetches a fleet review report for a vendor parcel code by delegating straight to the
 * AppService-qualified API client.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.ReportModel
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.SearchFleetReviewRepository
import java.math.BigInteger

class SearchFleetReviewImpl(
    @AppService private val appServiceApi: AppServiceApi
) : SearchFleetReviewRepository {
    /**
     * The BigInteger code is forwarded unchanged, and any exception from the call reaches the
     * caller.
     */
    override suspend fun searchFleetReview(vendorParcelCode: BigInteger): ReportModel =
        appServiceApi.searchFleetReview(vendorParcelCode)
}
