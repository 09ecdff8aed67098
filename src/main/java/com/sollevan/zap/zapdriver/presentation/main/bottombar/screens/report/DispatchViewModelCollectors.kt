/*
 * Maps each dispatch request flow to the code that handles its Resource results for one
 * DispatchViewModel. Some results go straight to a view model method. Others go to a handler class
 * that receives the view model; that handler is built again for every emitted value, so nothing in
 * a handler instance carries over between emissions. Requests whose reply carries no model use
 * ResponseBody as the result type.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.data.model.DispatchDetails
import com.sollevan.zap.zapdriver.data.model.ReasonListModelItem
import com.sollevan.zap.zapdriver.data.model.ReportDetailsModel
import com.sollevan.zap.zapdriver.data.model.SendPickupModel
import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel
import com.sollevan.zap.zapdriver.domain.model.NotPickupReasonListModel
import com.sollevan.zap.zapdriver.utils.Resource
import okhttp3.ResponseBody

/**
 * The actions DispatchViewModel passes to onEach: each hands the result to its handler
 * (*Handler classes, DispatchViewModel.on*Result and handle*Result functions).
 */
fun getTotalInfoCollector(vm: DispatchViewModel): suspend (Resource<TotalInfoNewApiModel>) -> Unit =
    { vm.onTotalInfoResult(it) }

/**
 * A new DispatchDetailsHandler is made for each emission and called through its invoke operator
 * with the Resource.
 */
fun getDispatchDetailsCollector(vm: DispatchViewModel): suspend (Resource<DispatchDetails>) -> Unit =
    { DispatchDetailsHandler(vm)(it) }

fun submitReturnToStoreCollector(vm: DispatchViewModel): suspend (Resource<ResponseBody>) -> Unit =
    { vm.onSubmitReturnToStoreResult(it) }

/**
 * Swap, unsuccessful pickup and unsuccessful delivery results go straight to the view model's
 * handle functions.
 */
fun swapByDriverCollector(vm: DispatchViewModel): suspend (Resource<ResponseBody>) -> Unit =
    { vm.handleSwapByDriverResult(it) }

fun deliveryStatusByDriverCollector(vm: DispatchViewModel): suspend (Resource<ResponseBody>) -> Unit =
    { DeliveryStatusByDriverHandler(vm)(it) }

fun pickupResultCollector(vm: DispatchViewModel): suspend (Resource<SendPickupModel>) -> Unit =
    { vm.onPickupResult(it) }

/**
 * The reason list result is a list of data-model items, while the operation failure reasons below
 * use the domain model type.
 */
fun getReasonListCollector(vm: DispatchViewModel): suspend (Resource<List<ReasonListModelItem>>) -> Unit =
    { ReasonListHandler(vm)(it) }

fun unsuccessfulPickupByDriverCollector(vm: DispatchViewModel): suspend (Resource<ResponseBody>) -> Unit =
    { vm.handleUnsuccessfulPickupByDriverResult(it) }

fun unsuccessfulDeliveryCollector(vm: DispatchViewModel): suspend (Resource<ResponseBody>) -> Unit =
    { vm.handleUnsuccessfulDeliveryResult(it) }

fun getDispatchRequestResultCollector(vm: DispatchViewModel): suspend (Resource<ReportDetailsModel>) -> Unit =
    { DispatchRequestResultHandler(vm)(it) }

fun getOperationFailureReasonListCollector(vm: DispatchViewModel): suspend (Resource<List<NotPickupReasonListModel>>) -> Unit =
    { OperationFailureReasonListHandler(vm)(it) }

fun arrivalByDriverRepositoryCollector(vm: DispatchViewModel): suspend (Resource<ResponseBody>) -> Unit =
    { ArrivalByDriverHandler(vm)(it) }
