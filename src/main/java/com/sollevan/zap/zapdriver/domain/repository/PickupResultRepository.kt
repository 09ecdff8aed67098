/*
 * Submits a SubmitPickupRM with a headers map and, unlike the other submit calls, returns a parsed
 * SendPickupModel.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.SendPickupModel
import com.sollevan.zap.zapdriver.data.model.SubmitPickupRM

interface PickupResultRepository {
    suspend fun submitPickupResult(headers:Map<String,String> , body: SubmitPickupRM):SendPickupModel
    }
