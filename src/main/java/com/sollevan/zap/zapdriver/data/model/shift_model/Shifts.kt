/*
 * Describes one shift as read from JSON: an id, from and to values, a polygon name in two forms,
 * selection and cancelability flags and a broadcast price. Every field is nullable except color,
 * which has no SerializedName annotation and defaults to the theme's grey4.
 */
package com.sollevan.zap.zapdriver.data.model.shift_model

import androidx.compose.ui.graphics.Color
import com.sollevan.zap.zapdriver.ui.theme.grey4
import com.google.gson.annotations.SerializedName

data class Shifts(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("from")
    var from: String? = null,

    @SerializedName("to")
    var to: String? = null,

    @SerializedName("polygonName")
    var polygonName: String? = null,

    var color: Color = grey4,

    @SerializedName("polygonPersianName")
    var polygonPersianName: String? = null,

    @SerializedName("isSelected")
    var isSelected: Boolean? = null,

    @SerializedName("isCancelableShift")
    var isCancelableShift: Boolean? = null,

    @SerializedName("broadcastPrice")
    var broadcastPrice: BroadcastPrice? = null,

)
