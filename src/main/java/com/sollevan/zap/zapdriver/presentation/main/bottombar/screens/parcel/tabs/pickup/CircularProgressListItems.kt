/*
 * Adds one lazy-list item that shows the pick-up circular progress bar.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.lazy.LazyListScope

val CircularProgressListItems: LazyListScope.() -> Unit = {
    item {
        CircularProgressbarPickUp()
    }
}
