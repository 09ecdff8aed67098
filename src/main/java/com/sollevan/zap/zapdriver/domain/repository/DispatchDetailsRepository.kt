/*
 * Groups three dispatch calls, and their ids differ in type: submitReturnToStore takes an Int,
 * while getDispatchDetails and getOperationFailureReasonList take Strings.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.DispatchDetails
import com.sollevan.zap.zapdriver.domain.model.NotPickupReasonListModel
import okhttp3.ResponseBody

interface DispatchDetailsRepository {
  suspend fun submitReturnToStore(id: Int): ResponseBody
  suspend fun getDispatchDetails(id: String): DispatchDetails
  suspend fun getOperationFailureReasonList(operationTypeId: String): List<NotPickupReasonListModel>
     }
