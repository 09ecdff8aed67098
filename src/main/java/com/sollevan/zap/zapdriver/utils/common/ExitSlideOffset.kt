/*
 * The exit target is a third of the width leftward: 900 gives -300.
 */
package com.sollevan.zap.zapdriver.utils.common

internal object ExitSlideOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = -fullWidth / 3
}
