/*
 * Maps each Resource from the reason list request into a UiState in _reasonListstate. On success
 * it stores the list of ReasonListModelItem in _getReasonlistModel. Failure text goes into
 * primaryError.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.data.model.ReasonListModelItem
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource

internal class ReasonListHandler(private val viewModel: DispatchViewModel) {
    suspend operator fun invoke(resource: Resource<List<ReasonListModelItem>>) {
        // Resource types not matched here change nothing.
        when (resource) {
            is Resource.Loading -> {
                viewModel._reasonListstate.value =
                    UiState(isLoading = true, internetError = false, socketError = false)
            }
            is Resource.Success -> {
                viewModel._reasonListstate.value =
                    UiState(isLoading = false, success = 1, internetError = false, socketError = false)
                // The list is stored after success is published. A null data value makes !! throw,
                // leaving success set while the old list stays in place.
                viewModel._getReasonlistModel.value = resource.data!!
            }
            is Resource.Internet -> {
                viewModel._reasonListstate.value =
                    UiState(isLoading = false, internetError = true, socketError = false)
            }
            is Resource.Error -> {
                // internetError keeps its UiState default on a server error.
                viewModel._reasonListstate.value = UiState(
                    isLoading = false,
                    primaryError = resource.message.toString(),
                    socketError = false
                )
            }
            is Resource.SocketException -> {
                // A socket failure keeps the message and also sets socketError, so the UI can tell
                // it apart from a server error.
                viewModel._reasonListstate.value = UiState(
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
