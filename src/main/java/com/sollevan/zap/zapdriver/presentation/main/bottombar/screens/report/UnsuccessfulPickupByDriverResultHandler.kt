/*
 * Converts each unsuccessful-pickup Resource into a fresh UiState on
 * _unsuccessfulPickupByDriverState, and any field not passed takes UiState's defaults. Every
 * branch but Success returns right after posting. Resource subtypes not listed leave the state as
 * it was.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import okhttp3.ResponseBody

/**
 * Maps each unsuccessful-pickup result onto a new UiState. Unlike the other two handlers, its
 * Error branch also sets internet = false explicitly.
 */
internal fun DispatchViewModel.handleUnsuccessfulPickupByDriverResult(result: Resource<ResponseBody>) {

    when (result) {

        is Resource.Loading -> {
            _unsuccessfulPickupByDriverState.value = UiState(
                isLoading = true,
                internet = false,
                socketException = false
            )
            return
        }

        is Resource.Success -> {
            // The success state is set before getTotalInfo() runs, the reverse of the swap and
            // delivery handlers, so success = 1 is already in place when that call starts.
            _unsuccessfulPickupByDriverState.value = UiState(
                isLoading = false,
                success = 1,
                internet = false,
                socketException = false
            )
            getTotalInfo()
        }

        is Resource.Internet -> {

            _unsuccessfulPickupByDriverState.value = UiState(
                isLoading = false,
                internet = true,
                socketException = false
            )

            return
        }

        is Resource.Error -> {
            // A null message becomes the text "null" through toString().
            _unsuccessfulPickupByDriverState.value = UiState(
                isLoading = false,
                error = result.message.toString(),
                internet = false,
                socketException = false
            )
            return
        }

        is Resource.SocketException -> {
            // Only this branch raises socketException, and the message still goes to error.
            _unsuccessfulPickupByDriverState.value = UiState(
                isLoading = false,
                error = result.message.toString(),
                internet = false,
                socketException = true
            )
            return
        }

        else -> {}
    }
}
