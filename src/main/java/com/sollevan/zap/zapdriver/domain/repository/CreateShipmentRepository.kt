/*
 * createShipment takes an Int id and returns the unparsed ResponseBody.
 */
package com.sollevan.zap.zapdriver.domain.repository

import okhttp3.ResponseBody

interface CreateShipmentRepository {
    suspend fun createShipment(id: Int): ResponseBody
       }
