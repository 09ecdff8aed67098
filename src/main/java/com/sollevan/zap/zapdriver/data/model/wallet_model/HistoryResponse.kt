/*
 * Describes one wallet history entry: amount, description, fromOrTo text, transfer id, transaction
 * number and creation date. The date arrives twice, as a Long and as a string, and every field is
 * nullable and mutable.
 */
package com.sollevan.zap.zapdriver.data.model.wallet_model

import com.google.gson.annotations.SerializedName

data class HistoryResponse(
    @SerializedName("amount")
    var amount: Long? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("fromOrTo")
    var fromOrTo: String? = null,
    @SerializedName("transferId")
    var transferId: Long? = null,
    @SerializedName("transactionNumber")
    var transactionNumber: String? = null,
    @SerializedName("createDatePersian")
    var createDatePersian: Long? = null,
    @SerializedName("createDatePersianStr")
    var createDatePersianStr: String? = null,
)
