/*
 * getReport returns a ReportModel for the span between start and end, both of type Long.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.ReportModel

interface ReportRepository {
    suspend fun getReport(start: Long, end: Long): ReportModel
 }
