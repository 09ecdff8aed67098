/*
 * Returns the given activity's default ViewModelProvider.Factory each time it is invoked, usable
 * wherever a factory producer is expected.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivitySpecialViewModelsDefault7(private val thisViewModels: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
