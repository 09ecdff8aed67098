/*
 * Maps each Resource outcome of a return-to-store submission onto _submitReturnToStore, and on
 * success calls getTotalInfo. The ResponseBody payload is never read, so only the outcome type
 * matters.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import okhttp3.ResponseBody

internal fun DispatchViewModel.onSubmitReturnToStoreResult(resource: Resource<ResponseBody>) {
    when (resource) {
        is Resource.Loading -> {
            _submitReturnToStore.value = UiState(isLoading = true)
        }
        is Resource.Success -> {

            // Unlike the pickup handler, this calls getTotalInfo before the success state is
            // published.
            getTotalInfo()
            _submitReturnToStore.value = UiState(success = 1)

        }
        is Resource.SocketException -> {
            // A socket failure sets socketError here, while the total-info handler sets
            // socketException for the same case.
            _submitReturnToStore.value = UiState(
                error = resource.message.toString(),
                socketError = true
            )
        }
        is Resource.Error -> {
            _submitReturnToStore.value = UiState(
                error = resource.message.toString()
            )
        }
        is Resource.Internet -> {
            _submitReturnToStore.value = UiState(internet = true)
        }
        else -> {}
    }
}
