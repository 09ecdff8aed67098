/*
 * Bundles the polygon screen's UI state: loading flag, error text, fetched polygon models, and the
 * menu, tab, polygon, date, zone and time-slot selections. Unset values are empty, null or -1.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import com.sollevan.zap.zapdriver.data.model.broadcast.GetPolygonByAreaTypeModel

data class PolygonUiState(
    var isLoading : Boolean = false,
    var polygonData: List<GetPolygonByAreaTypeModel> = emptyList(),
    var isActivate: Boolean = false,
    var error: String = "",
    var selectedItemMenu: String = "",
    var polyGonId: Int?=null,
    var timeSlotValue: Int = -1,
    var selectedTabMenu: Int? = null,
    val dateId: Int? = null,  // <-- Optional param
    val driverZoneIds: ArrayList<Int>? = null
)
