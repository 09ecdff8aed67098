// Stand-in for the screen-size helpers of the unserved Refiner SDK, offline: the whole display,
// in pixels and in dp.
package io.refiner.utils

import android.content.res.Resources
import android.graphics.Rect

val screenRectPx: Rect
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

val screenRectDp: Rect
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return Rect(0, 0, (metrics.widthPixels / metrics.density).toInt(), (metrics.heightPixels / metrics.density).toInt())
    }
