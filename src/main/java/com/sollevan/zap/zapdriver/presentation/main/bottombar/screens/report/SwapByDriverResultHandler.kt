/*
 * Turns each swap-by-driver Resource into a fresh UiState on _swapByDriverstate. Every branch
 * builds a new UiState, so any field not passed takes the constructor default. Only Success also
 * calls getTotalInfo(), and does so before posting success = 1. Resource subtypes not listed fall
 * to the empty else and leave the state unchanged.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import okhttp3.ResponseBody

internal fun DispatchViewModel.handleSwapByDriverResult(result: Resource<ResponseBody>) {

    when (result) {

        is Resource.Loading -> {
            _swapByDriverstate.value = UiState(
                isLoading = true,
                internet = false,
                socketException = false
            )
            return
        }

        is Resource.Success -> {
            // This call comes before the success state is posted, the reverse of the pickup
            // handler, which posts first.
            getTotalInfo()
            _swapByDriverstate.value = UiState(
                isLoading = false,
                success = 1,
                internet = false,
                socketException = false
            )
        }

        is Resource.Internet -> {

            _swapByDriverstate.value = UiState(
                isLoading = false,
                internet = true,
                socketException = false
            )

            return
        }

        is Resource.Error -> {
            // Here internet is left to the UiState default, and a null message becomes the text
            // "null" through toString().
            _swapByDriverstate.value = UiState(
                isLoading = false,
                error = result.message.toString(),
                socketException = false
            )
            return
        }

        is Resource.SocketException -> {
            // A socket failure keeps the message as error but raises socketException, not
            // internet.
            _swapByDriverstate.value = UiState(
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
