/*
 * getgetDispatchRequestResult is a single suspend call that fetches a ReportDetailsModel by a
 * String id.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.ReportDetailsModel

interface DispatchRequestResultRepository {
    suspend fun getgetDispatchRequestResult(id: String): ReportDetailsModel
 }
