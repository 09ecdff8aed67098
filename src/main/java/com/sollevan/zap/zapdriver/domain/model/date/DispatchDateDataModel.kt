/*
 * Holds six dispatch timing values as strings and implements java.io.Serializable, so an instance
 * can be written and restored through Java object serialization.
 */
package com.sollevan.zap.zapdriver.domain.model.date

import java.io.Serializable

class DispatchDateDataModel : Serializable {
    /**
     * Every field is a mutable String that starts empty, so an unset value reads as an empty
     * string rather than null.
     */
    var pickupEstimatedOperationTimeSeconds: String = ""
    var pickupPointEstimatedArrivalTimeStr: String = ""
    var deliveryEstimatedOperationTimeSeconds: String = ""
    var deliveryPointEstimatedArrivalTimeStr: String = ""
    var deliveryDeadLineTimeStr: String = ""
    var pickupTimeStr: String = ""

    /**
     * Wraps each value in single quotes, so an empty field prints as '' and stays visible in log
     * output.
     */
    override fun toString(): String {
        return "DispatchDateDataModel(" +
                "pickupEstimatedOperationTimeSeconds='$pickupEstimatedOperationTimeSeconds', " +
                "pickupPointEstimatedArrivalTimeStr='$pickupPointEstimatedArrivalTimeStr', " +
                "deliveryEstimatedOperationTimeSeconds='$deliveryEstimatedOperationTimeSeconds', " +
                "deliveryPointEstimatedArrivalTimeStr='$deliveryPointEstimatedArrivalTimeStr', " +
                "deliveryDeadLineTimeStr='$deliveryDeadLineTimeStr', " +
                "pickupTimeStr='$pickupTimeStr'" +
                ")"
    }
}
