package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import okhttp3.ResponseBody

/**
 * Maps each unsuccessful-pickup result onto a new UiState. Unlike the other two handlers, its
 * Error branch also sets onNoInternet = false explicitly.
 */
internal fun DispatchViewModel.handleUnsuccessfulPickupByDriverResult(result: Resource<ResponseBody>) {

    when (result) {

        is Resource.Loading -> {
            _unsuccessfulPickupByDriverState.value = UiState(
                loading = true,
                onNoInternet = false,
                socketException = false
            )
            return
        }

        is Resource.Success -> {
            _unsuccessfulPickupByDriverState.value = UiState(
                loading = false,
                success = 1,
                onNoInternet = false,
                socketException = false
            )
            // Here success = 1 is published before the totals reload starts, the reverse of the
            // swap and delivery handlers.
            getTotalInfo()
        }

        is Resource.Internet -> {

            _unsuccessfulPickupByDriverState.value = UiState(
                loading = false,
                onNoInternet = true,
                socketException = false
            )

            return
        }

        is Resource.Error -> {
            _unsuccessfulPickupByDriverState.value = UiState(
                loading = false,
                error = result.message.toString(),
                onNoInternet = false,
                socketException = false
            )
            return
        }

        is Resource.SocketException -> {
            _unsuccessfulPickupByDriverState.value = UiState(
                loading = false,
                error = result.message.toString(),
                onNoInternet = false,
                socketException = true
            )
            return
        }

        else -> {}
    }
}
