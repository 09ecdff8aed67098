/*
 * Groups a list of dispatch requests under a shipment id and vendor id.
 */
package com.sollevan.zap.zapdriver.data.model

data class Shipments(
    var id: Int? = null,
    var vendorId: Int? = null,
    var dispatchRequests: MutableList<DispatchRequestsItem> = mutableListOf()
)
