/*
 * setDeviceId sends a String id and returns the unparsed ResponseBody.
 */
package com.sollevan.zap.zapdriver.domain.repository

import okhttp3.ResponseBody

interface SetDeviceIdRepository {
    suspend fun setDeviceId(id: String): ResponseBody
     }
