package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

/**
 * Wraps onDismiss as a plain action and adds no behaviour of its own.
 */
private class DismissDialogAction(
    private val onDismiss: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onDismiss()
    }

}
