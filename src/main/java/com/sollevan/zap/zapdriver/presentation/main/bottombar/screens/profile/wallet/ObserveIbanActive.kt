/*
 * Keeps the shared selected IBAN in step with the stored active IBAN; null emissions leave the
 * current selection unchanged.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.presentation.activity.dataStore

suspend fun observeIbanActive() {

    // Suspends for as long as the stored flow keeps emitting.
    dataStore.getIbanActive(ZapApp.context).collect { ibanActive ->
        if (ibanActive!=null)
            isSelectedIban.value = ibanActive
    }
}
