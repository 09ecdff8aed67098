/*
 * Key function that returns null for every item it receives.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

class NullItemKey : (Any?) -> Any? {
    override fun invoke(anNull: Any?): Any? = null
}
