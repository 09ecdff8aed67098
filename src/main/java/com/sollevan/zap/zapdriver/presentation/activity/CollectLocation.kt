/*
 * Feeds the stored location JSON to LocationCollector, then copies the parsed latitude and
 * longitude into Constants once collect returns.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.utils.constants.Constants

internal suspend fun collectLocation() {
    dataStore.getDataDataLocation(ZapApp.context).collect(LocationCollector)

    Constants.lat = dataLocationLast.value.latitude
    Constants.lng = dataLocationLast.value.longitude
}
