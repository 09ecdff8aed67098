/*
 * Groups three dispatch calls against one app service API instance: details by String id, failure
 * reasons for an operation type, and a return-to-store request by Int id. Each method delegates
 * directly and keeps no state of its own.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.DispatchDetails
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.model.NotPickupReasonListModel
import com.sollevan.zap.zapdriver.domain.repository.DispatchDetailsRepository
import javax.inject.Inject
import okhttp3.ResponseBody

class DispatchDetailsRepositoryImpl @Inject constructor(
    @AppService private val appService: AppServiceApi,
) : DispatchDetailsRepository {
    override suspend fun getDispatchDetails(id: String): DispatchDetails {
        return appService.getDispatchDetails(id)
    }

    /**
     * The operation type id is forwarded as a String, and the reason list is returned as received,
     * so an empty list reaches the caller unchanged.
     */
    override suspend fun getOperationFailureReasonList(operationTypeId: String): List<NotPickupReasonListModel> {
        return appService.getOperationFailureReasonList(operationTypeId)
    }

    /**
     * The body comes back unparsed, so the caller decides how to read success from it.
     */
    override suspend fun submitReturnToStore(
        id: Int
    ): ResponseBody {
        return appService.submitReturnToStore(id)
    }
}
