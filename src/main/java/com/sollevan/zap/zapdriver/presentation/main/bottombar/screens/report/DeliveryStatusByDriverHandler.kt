/*
 * Maps each Resource from a delivery status update into a UiState stored in the view model's
 * _deliveryStatusByDriverstate. It follows the same pattern as the other report handlers, with one
 * difference: lost connectivity is flagged through the internet field rather than internetError.
 * On success it also calls getTotalInfo on the view model, so totals are fetched again after every
 * accepted status change. The handler holds only its view model reference.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import okhttp3.ResponseBody

internal class DeliveryStatusByDriverHandler(private val viewModel: DispatchViewModel) {
    suspend operator fun invoke(resource: Resource<ResponseBody>) {
        // Every branch builds a new UiState, so no flag from an earlier emission survives.
        // Resource types not matched here leave the state unchanged.
        when (resource) {
            is Resource.Loading -> {
                viewModel._deliveryStatusByDriverstate.value =
                    UiState(isLoading = true, internet = false, socketError = false)
            }
            is Resource.Success -> {
                // success = 1 marks a completed update; the response body itself is not read.
                viewModel._deliveryStatusByDriverstate.value =
                    UiState(isLoading = false, success = 1, internet = false, socketError = false)
                viewModel.getTotalInfo()
            }
            is Resource.Internet -> {
                // Lost connectivity sets its own flag and no error, so the UI can tell it
                // apart from a server error.
                viewModel._deliveryStatusByDriverstate.value =
                    UiState(isLoading = false, internet = true, socketError = false)
            }
            is Resource.Error -> {
                // A null message becomes the text "null" through toString, so error is
                // never null here.
                viewModel._deliveryStatusByDriverstate.value =
                    UiState(
                        isLoading = false,
                        error = resource.message.toString(),
                        internet = false,
                        socketError = false
                    )
            }
            is Resource.SocketException -> {
                // A socket failure keeps the message in error and also sets socketError, so the UI
                // can tell it apart from a plain server error.
                viewModel._deliveryStatusByDriverstate.value =
                    UiState(
                        isLoading = false,
                        error = resource.message.toString(),
                        internet = false,
                        socketError = true
                    )
            }
            else -> {}
        }
    }
}
