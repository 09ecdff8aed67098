/*
 * Flow collector that copies each non-null string unchanged into phoneNumber; a null emission
 * keeps the previous number.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import kotlinx.coroutines.flow.FlowCollector

internal object PhoneNumberCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            phoneNumber.value = value
        }
    }
}
