/*
 * getUnsettledRequestsList takes no arguments and returns a list of UnsettledModelItem entries.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.UnsettledModelItem

interface UnsettledRequestsListRepository {
    suspend fun getUnsettledRequestsList(): List<UnsettledModelItem>
  }
