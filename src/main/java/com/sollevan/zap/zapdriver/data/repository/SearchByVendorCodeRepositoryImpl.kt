/*
 * Fetches a dispatch request search result by vendor code, passing the code unchanged to the
 * AppService-qualified API client and returning its model as is.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.DispatchRequestSearchModel
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.SearchByVendorCodeRepository
import java.math.BigInteger

class SearchByVendorCodeRepositoryImpl(
    @AppService private val appServiceApi: AppServiceApi
) : SearchByVendorCodeRepository {
    /**
     * Exceptions from the API call are not caught here and reach the caller.
     */
    override suspend fun searchByVendorCode(vendorCode: BigInteger): DispatchRequestSearchModel =
        appServiceApi.searchByVendorCode(vendorCode)
}
