/*
 * Declares one suspend call that submits a SubmitArrivalRM with a headers map and returns the raw
 * ResponseBody.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.SubmitArrivalRM
import okhttp3.ResponseBody

interface ArrivalByDriverRepository {
    suspend fun submitArrivalByDriver(headers:Map<String,String>,body: SubmitArrivalRM):ResponseBody
    }
