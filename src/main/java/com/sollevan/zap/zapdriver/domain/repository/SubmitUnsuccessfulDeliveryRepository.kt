/*
 * Submits a SendUnsuccessfulRM with a headers map and returns the unparsed OkHttp ResponseBody to
 * the caller.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.SendUnsuccessfulRM
import okhttp3.ResponseBody

interface SubmitUnsuccessfulDeliveryRepository {
    suspend fun submitUnsuccessfulDelivery(headers:Map<String,String> , body: SendUnsuccessfulRM):ResponseBody
    }
