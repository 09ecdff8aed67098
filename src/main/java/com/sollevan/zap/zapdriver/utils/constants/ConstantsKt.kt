/*
 * The file-level properties are Compose snapshot state, so a composable that reads them recomposes
 * when a different list is assigned. Mutating a list in place, or assigning an equal one, sends no
 * notification. The JvmName gives Java callers the class ConstantsKt.
 */
@file:JvmName("ConstantsKt")

package com.sollevan.zap.zapdriver.utils.constants

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.sollevan.zap.zapdriver.data.model.broadcast.GeoExtAreaHeadersItem

var filterAreaList by mutableStateOf<ArrayList<GeoExtAreaHeadersItem>?>(arrayListOf())

var filterAreaListBottomSheet by mutableStateOf<ArrayList<GeoExtAreaHeadersItem>?>(arrayListOf())

var filterAreaListMuteSelected by mutableStateOf<ArrayList<Int>>(arrayListOf())

var filterAreaSelectionShift by mutableStateOf<ArrayList<Int>?>(arrayListOf())

var filterListPolygoneNameBased by mutableStateOf<ArrayList<GeoExtAreaHeadersItem>?>(arrayListOf())
