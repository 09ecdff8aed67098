package com.sollevan.zap.zapdriver.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies creation extras for a viewModels delegate, falling back to the activity's defaults
internal class MainActivitySpecialExtras3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {
    /**
     * The producer's result wins; the activity's default extras are used only when no producer was
     * given.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}
