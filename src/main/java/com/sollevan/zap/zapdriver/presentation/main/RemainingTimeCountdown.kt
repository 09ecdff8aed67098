/*
 * Counts the dispatch's remainedTimeToAutomaticConfirmSeconds down in place, one step per second,
 * until it reaches zero.
 */
package com.sollevan.zap.zapdriver.presentation.main

import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import kotlinx.coroutines.delay

/**
 * Counts down the remaining time to automatic confirmation once per second
 */
class RemainingTimeCountdown(
    private val dispatchRequests: DispatchRequestsItem
) {
    suspend fun countdown() {
        // The field must be non-null. A start of 0 or less returns at once, while a start of 3
        // steps through 2, 1 and 0.
        while (dispatchRequests.remainedTimeToAutomaticConfirmSeconds!! > 0) {
            dispatchRequests.remainedTimeToAutomaticConfirmSeconds =
                dispatchRequests.remainedTimeToAutomaticConfirmSeconds!! - 1
            // Because delay suspends, cancelling the coroutine stops the loop.
            delay(1000)
        }
    }
}
