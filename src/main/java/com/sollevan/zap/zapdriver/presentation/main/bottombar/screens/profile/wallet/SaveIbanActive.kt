/*
 * Writes the current active IBAN value to the app's data store with the application context; it
 * must run inside a coroutine.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.presentation.activity.dataStore

suspend fun saveIbanActive(ibanActive: MutableState<String>) {
    dataStore.storeIbanActive(
        ZapApp.context,
        ibanActive.value
    )
}
