/*
 * Supplies creation extras for a view model lookup. It returns the producer's result when a
 * producer was given, and otherwise the activity's default extras, read at each call.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import com.microsoft.clarity.activity.ComponentActivity
import com.microsoft.clarity.viewmodel.CreationExtras

internal class CreationExtrasLambda12(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) :
    () -> CreationExtras {
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: thisViewModels.getDefaultViewModelCreationExtras()
}
