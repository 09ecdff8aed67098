/*
 * A shared () -> Unit callback that does nothing when invoked.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

internal object BirthDateNoOpAction : () -> Unit {

    override fun invoke() = Unit
}
