/*
 * Builds a click handler that requests creating a shipment for the given id.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

fun SearchScreenCreateShipmentAction(
    id: Int,
    createShipmentViewModel: CreateShipmentViewModel
) =
    {
        createShipmentViewModel.getCreateShipment(id = id)
    }
