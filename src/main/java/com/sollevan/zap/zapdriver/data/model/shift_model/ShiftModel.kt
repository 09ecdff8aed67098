/*
 * Wraps the deserialized "dates" array, which starts as an empty mutable list.
 */
package com.sollevan.zap.zapdriver.data.model.shift_model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ShiftModel(

    @SerializedName("dates")
    var dates: ArrayList<Dates> = arrayListOf(),

    )
