/*
 * Maps each Resource from the dispatch details request into a UiState in _dispatchDetailsstate. On
 * success it also publishes the returned DispatchDetails in _getDispatchDetailsResult. Failures
 * store their text in primaryError, not error, so screens reading this state must look there.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.data.model.DispatchDetails
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource

internal class DispatchDetailsHandler(private val viewModel: DispatchViewModel) {
    suspend operator fun invoke(resource: Resource<DispatchDetails>) {
        when (resource) {
            is Resource.Loading -> {
                viewModel._dispatchDetailsstate.value =
                    UiState(isLoading = true, internetError = false, socketError = false)
            }
            is Resource.Success -> {
                viewModel._dispatchDetailsstate.value =
                    UiState(isLoading = false, success = 1, internetError = false, socketError = false)
                // The success state is written before the details are stored. resource.data is
                // passed on as is, with no null check.
                viewModel._getDispatchDetailsResult.value = resource.data
            }
            is Resource.Internet -> {
                viewModel._dispatchDetailsstate.value =
                    UiState(isLoading = false, internetError = true, socketError = false)
            }
            is Resource.Error -> {
                // internetError is not passed here, so it takes the UiState default.
                viewModel._dispatchDetailsstate.value =
                    UiState(
                        isLoading = false,
                        primaryError = resource.message.toString(),
                        socketError = false
                    )
            }
            is Resource.SocketException -> {
                // A socket failure sets socketError and clears internetError explicitly.
                viewModel._dispatchDetailsstate.value =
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
