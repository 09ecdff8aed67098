/*
 * Persists the currently selected IBAN as the active one; it must be called from a coroutine.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.presentation.activity.dataStore

suspend fun storeSelectedIban() { dataStore.storeIbanActive(ZapApp.context,isSelectedIban.value)}
