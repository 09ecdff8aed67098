/*
 * One suspend call sends a ChangeStatusFleetRequestModel with a headers map, and callers get back
 * the unparsed OkHttp ResponseBody.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.ChangeStatusFleetRequestModel
import okhttp3.ResponseBody

interface ChangeCurrentFleetStatusRepository {
   suspend fun changeCurrentFleetStatus(headers:Map<String,String>,body: ChangeStatusFleetRequestModel):ResponseBody
}
