/*
 * Suspend extension on MainActivity that only delegates to its startTracking().
 */
package com.sollevan.zap.zapdriver.presentation.activity

internal suspend fun MainActivity.startTrackingOnCreate() {
    startTracking()
}
