/*
 * Handles the outcome of the total-info request; every case except Success only replaces _state.
 * Success persists the data through dataStore and feeds it to this view model's holders, then
 * copies fleet and driver settings into the global Constants and rebuilds the shared timer lists.
 * The steps run in a fixed order: _totalInfoModel is assigned before later lines read it back, and
 * _state reports success only after everything else is set. Being suspend, the function must be
 * called from a coroutine.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel
import com.sollevan.zap.zapdriver.presentation.activity.dataStore
import com.sollevan.zap.zapdriver.presentation.activity.deliveryTimerList
import com.sollevan.zap.zapdriver.presentation.activity.isOnline
import com.sollevan.zap.zapdriver.presentation.activity.pickupTimerList
import com.sollevan.zap.zapdriver.presentation.activity.returnTimerList
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.generatedTime
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.constants.Constants

internal suspend fun DispatchViewModel.onTotalInfoResult(resource: Resource<TotalInfoNewApiModel>) {
    when (resource) {
        is Resource.Internet -> {
            _state.value = UiState(internet = true)
        }
        is Resource.Error -> {
            _state.value = UiState(
                error = resource.message.toString()
            )
        }
        is Resource.Success -> {
            // A Success must carry data; a null value throws here, before anything is stored.
            val data = resource.data!!

            dataStore.storeDataTotalInfo(ZapApp.context, data)
            // Both fleet and fleetId must be non-null. The id is stored as a string.
            dataStore.storeFleetId(ZapApp.context, data.fleet?.fleetId!!.toString())

            _totalInfoModel.value = data
            _shipmentLists.value = data.shipmentDestinationPoints
            _info_dispatch.value = data

            Constants.isDeactivate = data.fleet!!.isDeactivate
            // totalInfoStatic now refers to the same instance as data and _totalInfoModel.value,
            // so a later write through any one of them is seen through all of them.
            Constants.totalInfoStatic = data
            Constants.totalInfoStatic.fleet = data.fleet
            Constants.totalInfoStatic.driverSetting?.distanceToSendingApproachedStatusMeters =
                data.driverSetting?.distanceToSendingApproachedStatusMeters

            // Only statusId 10 counts as offline. For example, 10 gives false, while 3 or a null
            // statusId both give true.
            isOnline.value = data.fleet?.statusId != 10
            Constants.fleetId = data.fleet?.fleetId!!
            Constants.isAllowToViewShift = data.fleet?.isAllowToViewShift!!
            Constants.fleetStatusId = data.fleet?.statusId!!

            // Each of these driverSetting fields is required. A missing driverSetting or field
            // throws before _state reaches success.
            Constants.distance = data.driverSetting?.sendLocationDisplacementMeters!!
            Constants.minimumTimeOfSendingLocationSeconds =
                data.driverSetting?.minimumTimeOfSendingLocationSeconds!!
            Constants.getCurrentFleetTotalInfoPeriodSeconds =
                data.driverSetting?.getCurrentFleetTotalInfoPeriodSeconds!!
            Constants.timePeriod = data.driverSetting?.sendLocationPeriodSeconds!!
            Constants.sendLocationTimePeriod =
                data.driverSetting?.locationApiCallingPeriodSeconds!!

            // This reads back through _totalInfoModel, which holds the same data assigned above.
            Constants.totalInfoStatic.driverSetting?.distanceRestrictionFromPoint =
                _totalInfoModel.value!!.driverSetting?.distanceRestrictionFromPoint
            Constants.totalInfoStatic.shipmentDestinationPoints =
                _totalInfoModel.value!!.shipmentDestinationPoints

            Constants.totalInfoStatic.pickupDispatchRequests =
                _totalInfoModel.value!!.pickupDispatchRequests
            Constants.totalInfoStatic.deliveryDispatchRequests =
                _totalInfoModel.value!!.deliveryDispatchRequests
            Constants.totalInfoStatic.returnDispatchRequests =
                _totalInfoModel.value!!.returnDispatchRequests

            _pickupLists.value = _totalInfoModel.value!!.pickupDispatchRequests
            _deliveryLists.value = _totalInfoModel.value!!.deliveryDispatchRequests
            _returnLists.value = _totalInfoModel.value!!.returnDispatchRequests

            // The lists are cleared and then refilled, so each timer list has one entry per
            // request in the same order. For example, three pickups give three pickupTimerList
            // entries, and index i belongs to pickup i. Every request must have
            // remainedToEstimatedTimeSeconds.
            pickupTimerList.clear()
            deliveryTimerList.clear()
            returnTimerList.clear()
            _pickupLists.value!!.forEach { pickupTimerList.add(it.remainedToEstimatedTimeSeconds!!) }
            _deliveryLists.value!!.forEach { deliveryTimerList.add(it.remainedToEstimatedTimeSeconds!!) }
            _returnLists.value!!.forEach { returnTimerList.add(it.remainedToEstimatedTimeSeconds!!) }

            // Removing each element of a snapshot copy empties generatedTime, and duplicates are
            // removed too, because each occurrence is in the copy. Afterwards the list holds only
            // the current pickups' auto-confirm seconds, in pickup order.
            generatedTime.toList().forEach { generatedTime.remove(it) }
            val pickupList = _pickupLists.value
            val listOfInteger = pickupList!!.map { it.remainedTimeToAutomaticConfirmSeconds!! }
            generatedTime.addAll(listOfInteger)

            // Success is published last, so observers see the persisted data, the globals and the
            // timer lists already in place.
            _state.value = UiState(success = 1)
        }
        is Resource.SocketException -> {
            _state.value = UiState(
                error = resource.message.toString(),
                socketException = true
            )
        }
        is Resource.Loading -> {
            _state.value = UiState(isLoading = true)
        }
        else -> {
            // Any other Resource subtype is reported as an error, whereas the pickup and return
            // handlers ignore it.
            _state.value = UiState(
                error = resource.message.toString()
            )
        }
    }
}
