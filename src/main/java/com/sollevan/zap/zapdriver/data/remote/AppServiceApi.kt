/*
 * Retrofit interface of suspend calls for driver operations: fleet assignment, dispatch lookup,
 * shifts and broadcast data, performance reports, pickup and delivery results, failure reason
 * lists and location upload. Every path is relative, so it resolves against the Retrofit base URL.
 * Calls typed ResponseBody return the unparsed body, and the rest rely on the configured converter
 * to build their model. Several write calls also take a header map whose entries are added as
 * request headers beside a JSON body. A non-2xx response makes the suspend call throw instead of
 * returning a value.
 */
package com.sollevan.zap.zapdriver.data.remote

import com.sollevan.zap.zapdriver.data.model.ChangeStatusFleetRequestModel
import com.sollevan.zap.zapdriver.data.model.DispatchDetails
import com.sollevan.zap.zapdriver.data.model.DispatchRequestSearchModel
import com.sollevan.zap.zapdriver.data.model.FleetShiftAndPolygon
import com.sollevan.zap.zapdriver.data.model.ReasonListModelItem
import com.sollevan.zap.zapdriver.data.model.ReportDetailsModel
import com.sollevan.zap.zapdriver.data.model.ReportModel
import com.sollevan.zap.zapdriver.data.model.SendDeliveryRM
import com.sollevan.zap.zapdriver.data.model.SendLocationNewMethodRM
import com.sollevan.zap.zapdriver.data.model.SendPickupModel
import com.sollevan.zap.zapdriver.data.model.SendUnsuccessfulPickupRM
import com.sollevan.zap.zapdriver.data.model.SendUnsuccessfulRM
import com.sollevan.zap.zapdriver.data.model.SubmitArrivalRM
import com.sollevan.zap.zapdriver.data.model.SubmitPickupRM
import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel
import com.sollevan.zap.zapdriver.data.model.UnsettledModelItem
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastHeaderModel
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastShiftSelectionModel
import com.sollevan.zap.zapdriver.data.model.broadcast.GetPolygonByAreaTypeModel
import com.sollevan.zap.zapdriver.data.model.broadcast.broadcast_price_distance.BroadcastPriceDistanceByShiftIdModel
import com.sollevan.zap.zapdriver.data.model.shift_model.ShiftModel
import com.sollevan.zap.zapdriver.domain.model.ClientInfo
import com.sollevan.zap.zapdriver.domain.model.NotPickupReasonListModel

import java.math.BigInteger
import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AppServiceApi {

    /**
     * The Int id is written into the path as decimal text, so 42 gives Driver/SelfAssignFleet/42.
     * This PUT sends no body.
     */
    @PUT("Driver/SelfAssignFleet/{id}")
    suspend fun selfAssignFleet(@Path("id") id: Int): ResponseBody

    @PUT("Driver/ChangeCurrentFleetStatus")
    suspend fun changeCurrentFleetStatus(
        @HeaderMap headers: Map<String, String>, @Body model: ChangeStatusFleetRequestModel
    ): ResponseBody

    @DELETE("Driver/SelfUnassignedFleet/{id}")
    suspend fun selfUnassignedFleet(@Path("id") id: Int): ResponseBody

    @POST("Driver/ValidationSelfUnassignedFleet/{id}")
    suspend fun validationSelfUnassignedFleet(@Path("id") id: Int): Boolean

    @GET("Driver/GetDetail/{id}")
    suspend fun getDispatchDetails(@Path("id") id: String): DispatchDetails

    /**
     * The BigInteger vendor code goes into the path through its text form, so codes past the Long
     * range still appear in full.
     */
    @GET("Driver/GetParcelByVendorCode/{id}")
    suspend fun searchByVendorCode(@Path("id") vendorCode: BigInteger): DispatchRequestSearchModel

    @GET("Driver/GetFleetShiftAndPolygon")
    suspend fun getFleetShiftAndPolygon(): FleetShiftAndPolygon

    @GET("Driver/workingPlan")
    suspend fun getFleetShiftAndPolygonNew(): ShiftModel

    @GET("Driver/GetBroadcastShiftsList")
    suspend fun getBroadcastShiftsList(
        @QueryMap query: Map<String, String>
    ): BroadcastShiftSelectionModel

    /**
     * This overloads the call above and sends the map entries first. Each list element then
     * becomes its own DriverZoneIds parameter, so [3, 7] adds DriverZoneIds=3&DriverZoneIds=7. An
     * empty list adds no such parameter.
     */
    @GET("Driver/GetBroadcastShiftsList")
    suspend fun getBroadcastShiftsList(
        @QueryMap query: Map<String, String>,
        @Query("DriverZoneIds") driverZoneIds:ArrayList<Int>
    ): BroadcastShiftSelectionModel

    @GET("Driver/GetAppBroadcastHeader")
    suspend fun getAppBroadcastHeader(): BroadcastHeaderModel


    /**
     * The same repetition rule applies here, with one GeoAreaTypeIds parameter per id in the list.
     */
    @GET("Driver/GetPolygonByAreaType")
    suspend fun getPolygonByAreaType(
        @Query("GeoAreaTypeIds") id: List<Int>,
    ): List<GetPolygonByAreaTypeModel>

    /**
     * The shift id fills the path. The date is passed as plain text, so the caller chooses its
     * format.
     */
    @GET("Driver/BroadcastPriceDistanceByShiftId/{shiftId}")
    suspend fun getBroadcastPriceDistanceByShiftId(
        @Path("shiftId") shiftId: Int,
        @Query("date") date: String,
    ): BroadcastPriceDistanceByShiftIdModel

    @GET("Driver/GetDriverCurrentTotalInfo")
    suspend fun getTotalInfo(): TotalInfoNewApiModel

    /**
     * This call and getUnsettledRequests below send the same GET and parse the same list type.
     */
    @GET("Driver/GetUnsettledRequests")
    suspend fun getUnsettledRequestsList(): List<UnsettledModelItem>

    @GET("Driver/GetUnsettledRequests")
    suspend fun getUnsettledRequests(): List<UnsettledModelItem>

    /**
     * Both range bounds go as Long query values. searchFleetReview below queries the same endpoint
     * by vendor parcel code instead.
     */
    @GET("Driver/GetFleetPerformanceReview")
    suspend fun getReport(
        @Query("StartRangeTime") start: Long, @Query("EndRangeTime") end: Long
    ): ReportModel

    @GET("Driver/GetFleetPerformanceReview")
    suspend fun searchFleetReview(
        @Query("vendorParcelCode") vendorParcelCode: BigInteger
    ): ReportModel

    @POST("Driver/SubmitArrival")
    suspend fun submitArrivalByDriver(
        @HeaderMap headers: Map<String, String>, @Body model: SubmitArrivalRM
    ): ResponseBody

    @POST("Driver/SubmitUnsuccessfulPickupbyDriver")
    suspend fun sendUnsuccessfulPickupByDriver(
        @HeaderMap headers: Map<String, String>, @Body model: SendUnsuccessfulPickupRM
    ): ResponseBody

    @GET("Driver/MyStatusInBroadcast")
    suspend fun myStatusInBroadcast(): Boolean

    @GET("Driver/GetOperationFailureReasonList")
    suspend fun getOperationFailureReasonList(
        @Query("operationTypeId") id: String
    ): List<NotPickupReasonListModel>

    /**
     * Unlike the other submit calls, the pickup result is parsed into SendPickupModel rather than
     * returned as raw bytes.
     */
    @POST("Driver/SendPickup")
    suspend fun submitPickupResult(
        @HeaderMap headers: Map<String, String>, @Body model: SubmitPickupRM
    ): SendPickupModel

    /**
     * The destination point id travels as a query parameter, and this POST carries no body.
     */
    @POST("Driver/SubmitReturnToStore")
    suspend fun submitReturnToStore(
        @Query("shipmentDestinationPointId") id: Int
    ): ResponseBody

    @POST("Driver/SubmitDeliveryStatusByDriver")
    suspend fun submitDeliveryStatusByDriver(
        @HeaderMap headers: Map<String, String>, @Body model: SendDeliveryRM
    ): ResponseBody

    @POST("Driver/SubmitUnsuccessfulDelivery")
    suspend fun submitUnsuccessfulDelivery(
        @HeaderMap headers: Map<String, String>, @Body model: SendUnsuccessfulRM
    ): ResponseBody

    @GET("Driver/GetUnsuccessfulOperationReasonList")
    suspend fun getReasonList(
        @Query("unsuccessfulOperationId") id: String
    ): List<ReasonListModelItem>

    /**
     * The swap submission sends SendDeliveryRM, the same body type as
     * submitDeliveryStatusByDriver.
     */
    @POST("Driver/SubmitSwapByDriver")
    suspend fun sendSwapByDriver(
        @HeaderMap headers: Map<String, String>, @Body model: SendDeliveryRM
    ): ResponseBody

    @POST("Driver/GetClientInfo/{id}")
    suspend fun setDeviceId(
        @Path("id") id: String
    ): ResponseBody

    @GET("Driver/GetClientInfo/{id}")
    suspend fun getClientInfo(
        @Path("id") id: BigInteger
    ): ClientInfo

    /**
     * The dispatch request id is passed as text in the DispatchRequestId query parameter.
     */
    @GET("Driver/GetDispatchRequestResult")
    suspend fun getDispatchRequestResult(
        @Query("DispatchRequestId") id: String
    ): ReportDetailsModel

    @POST("Driver/CreateShipment/{id}")
    suspend fun createShipment(
        @Path("id") id: Int
    ): ResponseBody

    /**
     * The whole list is serialized into one JSON array body, so a batch of points goes in a single
     * request. An empty list sends an empty array.
     */
    @POST("Driver/SendLocationList")
    suspend fun sendLocation(
        @HeaderMap headers: Map<String, String>, @Body model: List<SendLocationNewMethodRM>
    ): ResponseBody
}
