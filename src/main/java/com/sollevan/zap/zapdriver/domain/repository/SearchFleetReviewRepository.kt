/*
 * searchFleetReview maps a BigInteger vendorParcelCode to a ReportModel, the same type that
 * ReportRepository returns.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.ReportModel
import java.math.BigInteger

interface SearchFleetReviewRepository {
    suspend fun searchFleetReview( vendorParcelCode :BigInteger):ReportModel
  }
