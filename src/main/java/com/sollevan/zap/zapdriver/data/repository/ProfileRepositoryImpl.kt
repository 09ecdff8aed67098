/*
 * Exposes two reads of fleet shift and polygon data from the app service API. One returns
 * FleetShiftAndPolygon and the New variant returns ShiftModel. They are independent calls, and
 * neither result is converted into the other.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.FleetShiftAndPolygon
import com.sollevan.zap.zapdriver.data.model.shift_model.ShiftModel
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.ProfileRepository
import javax.inject.Inject

class ProfileRepositoryImpl @Inject constructor(
    @AppService private val appService: AppServiceApi,
) : ProfileRepository {

    override suspend fun getFleetShiftAndPolygon(): FleetShiftAndPolygon =
        appService.getFleetShiftAndPolygon()

    override suspend fun getFleetShiftAndPolygonNew(): ShiftModel =
        appService.getFleetShiftAndPolygonNew()

}
