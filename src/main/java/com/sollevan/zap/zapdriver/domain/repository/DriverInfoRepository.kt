/*
 * getTotalInfo takes no arguments and returns a TotalInfoNewApiModel.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel

interface DriverInfoRepository {
    suspend fun getTotalInfo(): TotalInfoNewApiModel
  }
