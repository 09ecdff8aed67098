/*
 * Holds one location report that bundles a position fix, speed and accuracy, shipments, device
 * details and fleet identifiers, with every property mutable so it can be filled step by step.
 */
package com.sollevan.zap.zapdriver.data.model

import java.util.ArrayList

/**
 * Only shipments is non-nullable and starts as an empty list; every other property defaults to
 * null.
 */
data class SendLocationNewMethodRM(
    var shipments: ArrayList<Shipments> = arrayListOf(),
    var createDate : Long? = null,
    var createDatePersian : Long? = null,
    var latitude  : Double? = null,
    var longitude : Double? = null,
    var locationTypeId : Int? = null,
    var userName : String? = null,
    var name : String? = null,
    var mobileModel : String? = null,
    var androidVersion : String? = null,
    var appVersion : String? = null,
    var imei : String? = null,
    var fleetId : Int? = null,
    var customerId : Int? = null,
    var fleetStatusId : Int? = null,
    var speed : Float? = null,
    var locationAccuracy : Float? = null
)
