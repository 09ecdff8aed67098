/*
 * Dials dispatchDetail's store responsible mobile; a null detail, store or number is caught, doing
 * nothing.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.sollevan.zap.zapdriver.utils.common.callNumber

internal fun CallStoreResponsibleMobile() {
    try {
        val store = dispatchDetail!!.store!!
        callNumber(store.responsibleMobile!!)
    } catch (e: Exception) {
    }
}
