/*
 * Declares a ViewModel that receives the fleet-status repository; the class body itself adds no
 * state or functions.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.lifecycle.ViewModel
import com.sollevan.zap.zapdriver.data.repository.ChangeCurrentFleetStatusRepositoryImpl

class ShiftListViewModel(private val changeCurrentRepository: ChangeCurrentFleetStatusRepositoryImpl) :
    ViewModel() {

}
