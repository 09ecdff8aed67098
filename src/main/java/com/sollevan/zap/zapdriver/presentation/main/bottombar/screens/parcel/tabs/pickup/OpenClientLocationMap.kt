/*
 * Opens the client location as "lat,lng" text, e.g. "1.5,2.5"; missing location gives "null,null".
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.sollevan.zap.zapdriver.utils.common.openMap

internal fun OpenClientLocationMap() {
    openMap("${dispatchDetail!!.client?.location?.latitude},${dispatchDetail!!.client?.location?.longitude}")
}
