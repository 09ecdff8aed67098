/*
 * getReasonList returns a list of ReasonListModelItem for a String id.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.ReasonListModelItem

interface ReasonListRepository {
    suspend fun getReasonList(id:String): List<ReasonListModelItem>
    }
