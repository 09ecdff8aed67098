/*
 * Has the same shape as UnsettledRequestsListRepository: it takes no arguments and returns a list
 * of UnsettledModelItem.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.UnsettledModelItem

interface UnsettledRequestsRepository {
    suspend fun getUnsettledRequests(): List<UnsettledModelItem>
 }
