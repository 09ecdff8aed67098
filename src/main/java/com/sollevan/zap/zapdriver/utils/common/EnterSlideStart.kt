/*
 * Entering content starts one full width to the right, fully offscreen.
 */
package com.sollevan.zap.zapdriver.utils.common

internal object EnterSlideStart : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = fullWidth
}
