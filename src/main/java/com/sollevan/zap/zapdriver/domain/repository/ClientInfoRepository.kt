/*
 * Looks up a ClientInfo by a BigInteger id, so ids beyond the Long range still fit.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.domain.model.ClientInfo
import java.math.BigInteger

interface ClientInfoRepository {
    suspend fun getClientInfo(id: BigInteger): ClientInfo
   }
