/*
 * Sends a whole list of SendLocationNewMethodRM entries in one call with a headers map and returns
 * the raw ResponseBody.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.SendLocationNewMethodRM
import okhttp3.ResponseBody

interface SendLocationRepository {
    suspend fun sendLocation(
        headers: Map<String, String>, body: List<SendLocationNewMethodRM>
    ): ResponseBody
  }
