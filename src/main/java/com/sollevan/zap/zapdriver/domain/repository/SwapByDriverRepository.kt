/*
 * Sends a SendDeliveryRM, the same body type that DeliveryStatusByDriverRepository takes, and
 * returns a raw ResponseBody.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.SendDeliveryRM
import okhttp3.ResponseBody

interface SwapByDriverRepository {
    suspend fun sendSwapByDriver(headers:Map<String,String> , body: SendDeliveryRM):ResponseBody
    }
