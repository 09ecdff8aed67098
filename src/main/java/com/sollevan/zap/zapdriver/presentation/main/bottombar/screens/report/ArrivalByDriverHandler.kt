/*
 * Turns each Resource from an arrival report call into a UiState stored in the view model's
 * _arrivalByDriverRepository. Loading, success, lost connectivity, server error and socket failure
 * each map to one state with its own flags. Success also resets the shared deliverySelected value
 * and calls getTotalInfo on the view model. The handler keeps no state of its own; everything
 * lives in the view model it is given.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.deliverySelected
import com.sollevan.zap.zapdriver.utils.Resource
import java.math.BigInteger
import okhttp3.ResponseBody

internal class ArrivalByDriverHandler(private val viewModel: DispatchViewModel) {
    /**
     * Each call replaces the whole state rather than editing it, so flags from an earlier emission
     * never carry over. Resource types not listed leave the state as it was.
     */
    suspend operator fun invoke(resource: Resource<ResponseBody>) {
        when (resource) {
            is Resource.Loading -> {
                viewModel._arrivalByDriverRepository.value =
                    UiState(isLoading = true, internetError = false, socketError = false)
            }
            is Resource.Success -> {
                // Clears the selected delivery back to zero once the server has accepted the
                // arrival.
                deliverySelected.value = BigInteger.valueOf(0)
                viewModel._arrivalByDriverRepository.value =
                    UiState(isLoading = false, success = 1, internetError = false, socketError = false)
                // Only a successful arrival report asks the view model for fresh totals, and it
                // does so after the success state is set.
                viewModel.getTotalInfo()
            }
            is Resource.Internet -> {
                viewModel._arrivalByDriverRepository.value =
                    UiState(isLoading = false, internetError = true, socketError = false)
            }
            is Resource.Error -> {
                // A null message becomes the text "null" through toString.
                viewModel._arrivalByDriverRepository.value =
                    UiState(
                        isLoading = false,
                        error = resource.message.toString(),
                        internetError = false,
                        socketError = false
                    )
            }
            is Resource.SocketException -> {
                viewModel._arrivalByDriverRepository.value =
                    UiState(
                        isLoading = false,
                        error = resource.message.toString(),
                        internetError = false,
                        socketError = true
                    )
            }
            else -> {}
        }
    }
}
