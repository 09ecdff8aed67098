/*
 * Holds one shift slot from a broadcast listing, as Gson reads it from JSON. It carries the
 * shift's time span, its area, its price and its capacity counts. It also says whether the driver
 * has picked the slot.
 */
package com.sollevan.zap.zapdriver.data.model.broadcast

import com.google.gson.annotations.SerializedName
import java.util.Date

data class BroadcastResponsesItem(

	@field:SerializedName("shiftId")
	val shiftId: Int? = null,

	@field:SerializedName("estimationCapacity")
	val estimationCapacity: Int? = null,

	@field:SerializedName("broadcastPrice")
	val broadcastPrice: BroadcastPrice? = null,

	@field:SerializedName("isCompletedCapacity")
	val isCompletedCapacity: Boolean? = null,

	@field:SerializedName("isLimitedCapacity")
	val isLimitedCapacity: Boolean? = null,

	@field:SerializedName("selfAssignedCount")
	val selfAssignedCount: Int? = null,

	@field:SerializedName("selfAssignCapacityPercentage")
	val selfAssignCapacityPercentage: Int? = null,

	@field:SerializedName("polygonName")
	val polygonName: String? = null,

	@field:SerializedName("polygonId")
	val polygonId: Int? = null,

	@field:SerializedName("isSelected")
	val isSelected: Boolean? = null,

	@field:SerializedName("isSelectedByHimSelf")
	val isSelectedByHimSelf: Boolean? = null,

	@field:SerializedName("from")
	val from: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("to")
	val to: String? = null,

	@field:SerializedName("shiftDate")
	val shiftDate: Date? = null,

	val isLast: Boolean = false
)
