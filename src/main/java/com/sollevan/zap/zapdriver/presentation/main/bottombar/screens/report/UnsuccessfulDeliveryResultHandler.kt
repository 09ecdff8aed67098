/*
 * Maps each unsuccessful-delivery result onto a new UiState in _submitUnsuccessfulDeliveryState,
 * calling getTotalInfo() first when the call succeeds. Only the Internet branch sets internet;
 * every other branch leaves it at UiState's default.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import okhttp3.ResponseBody

internal fun DispatchViewModel.handleUnsuccessfulDeliveryResult(result: Resource<ResponseBody>) {

    when (result) {

        is Resource.Loading -> {
            // Loading is the only branch with isLoading true. Any Resource subtype not matched
            // below leaves the state untouched.
            _submitUnsuccessfulDeliveryState.value = UiState(
                isLoading = true,
                socketException = false
            )
            return
        }

        is Resource.Success -> {
            getTotalInfo()
            _submitUnsuccessfulDeliveryState.value = UiState(
                isLoading = false,
                success = 1,
                socketException = false
                )
        }

        is Resource.Internet -> {

            _submitUnsuccessfulDeliveryState.value = UiState(
                isLoading = false,
                internet = true,
                socketException = false
            )

            return
        }

        is Resource.Error -> {
            // result.message.toString() turns a null message into the text "null".
            _submitUnsuccessfulDeliveryState.value = UiState(
                isLoading = false,
                error = result.message.toString(),
                socketException = false
            )
            return
        }
        is Resource.SocketException -> {
            // A socket failure carries the message like Error but sets socketException = true.
            _submitUnsuccessfulDeliveryState.value = UiState(
                isLoading = false,
                error = result.message.toString(),
                socketException = true
            )
            return
        }
        else -> {}
    }
}
