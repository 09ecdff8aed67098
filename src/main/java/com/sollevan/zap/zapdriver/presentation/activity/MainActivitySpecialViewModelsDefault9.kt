/*
 * Produces CreationExtras for view model creation: the supplied producer's result, or the
 * activity's default creation extras when no producer is given.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivitySpecialViewModelsDefault9(private val extrasProducer: (() -> CreationExtras)?, private val thisViewModels: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
