/*
 * Offers two parameterless fetches of shift and polygon data: getFleetShiftAndPolygon yields a
 * FleetShiftAndPolygon, and getFleetShiftAndPolygonNew yields a ShiftModel.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.FleetShiftAndPolygon
import com.sollevan.zap.zapdriver.data.model.shift_model.ShiftModel

interface ProfileRepository {
    suspend fun getFleetShiftAndPolygon():FleetShiftAndPolygon
    suspend fun getFleetShiftAndPolygonNew(): ShiftModel
}
