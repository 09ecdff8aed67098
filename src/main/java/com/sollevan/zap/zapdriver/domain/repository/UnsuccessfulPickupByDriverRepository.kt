/*
 * Sends a SendUnsuccessfulPickupRM with a headers map from a coroutine and returns the unparsed
 * OkHttp ResponseBody for the caller.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.SendUnsuccessfulPickupRM
import okhttp3.ResponseBody

interface UnsuccessfulPickupByDriverRepository {
    suspend fun sendUnsuccessfulPickupByDriver(headers:Map<String,String> ,
                                                body: SendUnsuccessfulPickupRM
    ):ResponseBody
    }
