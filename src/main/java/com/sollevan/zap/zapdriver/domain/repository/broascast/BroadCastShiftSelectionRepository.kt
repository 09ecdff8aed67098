/*
 * getBroadcastShiftsList maps a String params map to a BroadcastShiftSelectionModel, and
 * SelectionShiftRepository extends the same call with zone ids.
 */
package com.sollevan.zap.zapdriver.domain.repository.broascast

import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastShiftSelectionModel

interface BroadCastShiftSelectionRepository {
      suspend fun getBroadcastShiftsList(params:Map<String,String>): BroadcastShiftSelectionModel
    }
