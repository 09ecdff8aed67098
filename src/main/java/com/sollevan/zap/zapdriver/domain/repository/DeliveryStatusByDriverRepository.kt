/*
 * Submits a SendDeliveryRM with a headers map from a coroutine, and the result is the unparsed
 * OkHttp ResponseBody.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.SendDeliveryRM
import okhttp3.ResponseBody

interface DeliveryStatusByDriverRepository {
    suspend fun submitDeliveryStatusByDriver(
        headers: Map<String, String>,
        body: SendDeliveryRM
    ): ResponseBody
    }
