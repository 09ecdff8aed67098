/*
 * Maps each Resource outcome of a pickup submission onto _pickupResultstate by replacing it with a
 * new UiState. On success it also copies the returned unconirmedParcels into the current
 * _unconirmedParcelResult value and then calls getTotalInfo.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import com.sollevan.zap.zapdriver.data.model.SendPickupModel
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource

internal fun DispatchViewModel.onPickupResult(resource: Resource<SendPickupModel>) {
    when (resource) {
        is Resource.Internet -> {
            _pickupResultstate.value = UiState(internet = true)
        }
        is Resource.Error -> {
            _pickupResultstate.value = UiState(
                error = resource.message.toString()
            )
        }
        is Resource.SocketException -> {
            _pickupResultstate.value = UiState(
                error = resource.message.toString(),
                socketError = true
            )
        }
        is Resource.Success -> {
            _pickupResultstate.value = UiState(success = 1)
            // This changes the object already held by _unconirmedParcelResult instead of posting a
            // new value. So that value, and the Success data, must be non-null here or the !!
            // throws.
            _unconirmedParcelResult.value!!.unconirmedParcels =
                resource.data!!.unconirmedParcels

            // getTotalInfo is called only after the success state and the parcel list have been
            // set.
            getTotalInfo()
        }
        is Resource.Loading -> {
            _pickupResultstate.value = UiState(isLoading = true)
        }
        else -> {}
    }
}
