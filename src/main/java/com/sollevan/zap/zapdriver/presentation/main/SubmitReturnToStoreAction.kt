/*
 * Callable action that asks DispatchViewModel to submit a return-to-store for the dispatch item's
 * delivery point.
 */
package com.sollevan.zap.zapdriver.presentation.main

import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel

class SubmitReturnToStoreAction(
    private val dispatchViewModel: DispatchViewModel,
    private val dispatchRequests: DispatchRequestsItem
): () -> Unit {
    override fun invoke(){
        // The !! throws if the item has no deliveryPointId, so the call is never made with null.
        dispatchViewModel.submitReturnToStore(dispatchRequests.deliveryPointId!!)
    }
}
