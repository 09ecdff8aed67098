package com.sollevan.zap.zapdriver.utils.screen_captcher

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

// Swallows every touch so that nothing inside the layout can be interacted with.
class NoTouchFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Returning false means children never receive touches, and the parent sees each touch as
     * unhandled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean = false
}
