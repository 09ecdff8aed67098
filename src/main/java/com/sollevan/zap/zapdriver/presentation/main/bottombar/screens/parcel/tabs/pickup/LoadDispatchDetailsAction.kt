/*
 * Wraps a dispatch-details load in a no-argument callback, and dId is read each time the callback
 * runs, not when it is built.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel

fun LoadDispatchDetailsAction(dispatchViewModel: DispatchViewModel): () -> Unit {
    return { dispatchViewModel.getDispatchDetails(dId) }
}
