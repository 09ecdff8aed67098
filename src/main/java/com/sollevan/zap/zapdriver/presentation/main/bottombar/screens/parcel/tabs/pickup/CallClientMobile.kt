/*
 * Dials the shared dispatchDetail's client mobile; any null along the way is caught and ignored.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.sollevan.zap.zapdriver.utils.common.callNumber

internal fun CallClientMobile() {
    try {
        val client = dispatchDetail!!.client!!
        callNumber(client.mobile!!)
    } catch (e: Exception) {
    }
}
