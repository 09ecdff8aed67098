/*
 * Mutable location point with timestamps, coordinates and a type id, all defaulting to null.
 */
package com.sollevan.zap.zapdriver.domain.model

data class LocationList(
    var createDate:Long?=null ,
    var createDatePersian:Long?=null,
    var latitude:Double?=null,
    var longitude:Double?=null,
    var locationTypeId:Int?=null,
)
