/*
 * Provides composable lambdas with two receivers. A RowScope one shows a string from resources,
 * and a LazyItemScope one can only be emitted as the content of a lazy-list item.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey3

/**
 * The text comes from R.string.understand through stringResource, so it follows the device locale,
 * unlike the fixed literal in pickUpRetryNotice.
 */
internal val pickUpUnderstandTitle: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.understand),
        style = MaterialTheme.typography.titleMedium,
        color = grey3,
    )
}

/**
 * Renders a fixed Persian literal in centred grey2 labelMedium. Because its receiver is
 * LazyItemScope, it cannot be placed in a RowScope slot.
 */
internal val pickUpRetryNotice: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "برای دریافت اطلاعات مشکلی پیش آمده است، مجدداً صفحه را به پایین بکشید",
        style = MaterialTheme.typography.labelMedium,
        color = grey2,
        textAlign = TextAlign.Center,
    )
}
