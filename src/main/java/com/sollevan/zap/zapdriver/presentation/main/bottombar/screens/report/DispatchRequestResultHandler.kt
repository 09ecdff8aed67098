/*
 * Maps each Resource from the dispatch request result call into a UiState in
 * _dispatchRequestResultstate. On success it stores the ReportDetailsModel in two view model
 * fields, _getDispatchRequestResult and getDispatchRequestResult. Failure text goes into
 * primaryError. The handler reads and writes only view model fields.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.data.model.ReportDetailsModel
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource

internal class DispatchRequestResultHandler(private val viewModel: DispatchViewModel) {
    suspend operator fun invoke(resource: Resource<ReportDetailsModel>) {
        when (resource) {
            is Resource.Loading -> {
                viewModel._dispatchRequestResultstate.value =
                    UiState(isLoading = true, internetError = false, socketError = false)
            }
            is Resource.Success -> {
                // The success state is published before any data is stored.
                viewModel._dispatchRequestResultstate.value =
                    UiState(isLoading = false, success = 1, internetError = false, socketError = false)
                viewModel._getDispatchRequestResult.value = resource.data
                // The !! throws NullPointerException when a Success carries null data. By then the
                // success state and the first field have already been set.
                viewModel.getDispatchRequestResult.value = resource.data!!
            }
            is Resource.Internet -> {
                viewModel._dispatchRequestResultstate.value =
                    UiState(isLoading = false, internetError = true, socketError = false)
            }
            is Resource.Error -> {
                // internetError is left to its UiState default on a server error.
                viewModel._dispatchRequestResultstate.value =
                    UiState(
                        isLoading = false,
                        primaryError = resource.message.toString(),
                        socketError = false
                    )
            }
            is Resource.SocketException -> {
                viewModel._dispatchRequestResultstate.value =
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
