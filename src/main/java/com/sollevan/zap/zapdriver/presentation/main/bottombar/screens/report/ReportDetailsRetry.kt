/*
 * Retries by asking the view model for the dispatch again with the same id.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

internal fun retryDispatchRequest(
    dispatchViewModel: DispatchViewModel,
    id: String,
) {
    dispatchViewModel.getDispatchRequestResult(
        id
    )
}
