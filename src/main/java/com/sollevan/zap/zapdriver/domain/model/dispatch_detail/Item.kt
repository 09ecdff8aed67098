/*
 * Describes one product line of a dispatch: its id, title, image, reference code, count and
 * claimed value, each read from the same-named JSON key.
 */
package com.sollevan.zap.zapdriver.domain.model.dispatch_detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Item(
    @Expose
    @SerializedName("productId")
    var productId: Int? = null,

    @Expose
    @SerializedName("productTitle")
    var productTitle: String? = null,

    @Expose
    @SerializedName("productImage")
    var productImage: String? = null,

    @Expose
    @SerializedName("itemReferenceCode")
    var itemReferenceCode: String? = null,

    @Expose
    @SerializedName("count")
    var count: Int? = null,

    @Expose
    @SerializedName("claimedValue")
    var claimedValue: Int? = null
)
