/*
 * Looks up a DispatchRequestSearchModel by a BigInteger vendorCode, which allows codes past the
 * Long range.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.DispatchRequestSearchModel
import java.math.BigInteger

interface SearchByVendorCodeRepository {
    suspend fun searchByVendorCode( vendorCode :BigInteger): DispatchRequestSearchModel
    }
