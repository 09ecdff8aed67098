/*
 * Maps each Resource from the operation failure reason request into a UiState in
 * _notPickupReasonListstate. On success it stores the returned list of NotPickupReasonListModel in
 * _OperationFailureReasonLists. Failures put their text in error, not primaryError.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.domain.model.NotPickupReasonListModel
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource

internal class OperationFailureReasonListHandler(private val viewModel: DispatchViewModel) {
    suspend operator fun invoke(resource: Resource<List<NotPickupReasonListModel>>) {
        when (resource) {
            is Resource.Loading -> {
                // Any Resource type not matched below leaves the current state in place.
                viewModel._notPickupReasonListstate.value =
                    UiState(isLoading = true, internetError = false, socketError = false)
            }
            is Resource.Success -> {
                // Unlike the other handlers, the list is stored before the state changes. If a
                // Success carries null data, !! throws and the state stays at loading. An empty
                // list is stored as is.
                viewModel._OperationFailureReasonLists.value = resource.data!!
                viewModel._notPickupReasonListstate.value =
                    UiState(isLoading = false, success = 1, internetError = false, socketError = false)
            }
            is Resource.Internet -> {
                viewModel._notPickupReasonListstate.value =
                    UiState(isLoading = false, internetError = true, socketError = false)
            }
            is Resource.Error -> {
                // internetError is not passed here, so its UiState default applies.
                viewModel._notPickupReasonListstate.value =
                    UiState(
                        isLoading = false,
                        error = resource.message.toString(),
                        socketError = false
                    )
            }
            is Resource.SocketException -> {
                // A socket failure sets socketError and clears internetError explicitly.
                viewModel._notPickupReasonListstate.value =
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
