package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import okhttp3.ResponseBody

/**
 * Works like ArrivalByDriverHandler for the delivery status call, but leaves deliverySelected
 * untouched on success.
 */
internal class DeliveryStatusByDriverHandler(private val viewModel: DispatchViewModel) {
    suspend operator fun invoke(resource: Resource<ResponseBody>) {
        when (resource) {
            is Resource.Loading -> {
                viewModel._deliveryStatusByDriverstate.value =
                    UiState(isLoading = true, internetError = false, socketError = false)
            }
            is Resource.Success -> {
                viewModel._deliveryStatusByDriverstate.value =
                    UiState(isLoading = false, success = 1, internetError = false, socketError = false)
                // Totals are refreshed only on success. Failures leave them as they were.
                viewModel.getTotalInfo()
            }
            is Resource.Internet -> {
                // Lost connectivity sets its own flag and no primaryError, so the UI can tell it
                // apart from a server error.
                viewModel._deliveryStatusByDriverstate.value =
                    UiState(isLoading = false, internetError = true, socketError = false)
            }
            is Resource.Error -> {
                // A null message becomes the text "null" through toString, so primaryError is
                // never null here.
                viewModel._deliveryStatusByDriverstate.value =
                    UiState(
                        isLoading = false,
                        primaryError = resource.message.toString(),
                        internetError = false,
                        socketError = false
                    )
            }
            is Resource.SocketException -> {
                viewModel._deliveryStatusByDriverstate.value =
                    UiState(
                        isLoading = false,
                        primaryError = resource.message.toString(),
                        internetError = false,
                        socketError = true
                    )
            }
            else -> {}
        }
    }
}
