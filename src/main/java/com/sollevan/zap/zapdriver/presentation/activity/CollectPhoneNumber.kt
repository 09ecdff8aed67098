/*
 * Streams the stored phone number into phoneNumber through PhoneNumberCollector.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import com.sollevan.zap.zapdriver.base.ZapApp

internal suspend fun collectPhoneNumber() {
    dataStore.getPhone(ZapApp.context).collect(PhoneNumberCollector)
}
