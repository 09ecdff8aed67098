/*
 * Keeps two composable lambdas for the date header as single shared instances: a close icon in the
 * default icon tint and a full-width white column with a calendar picture centred in it. Each
 * lambda sits in a private var behind an internal read-only getter, so every read returns the same
 * lambda object.
 */
package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * Shared composable lambdas of the date header.
 */
internal object ComposableSingletonsHeaderDate {

    // Close icon of the header.
    private var lambda1Untracked: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close calendar"
        )
    }

    /**
     * Read-only view of the header's close icon lambda; the backing var stays private to this
     * object.
     */
    internal val lambda1: @Composable (() -> Unit)
        get() = lambda1Untracked

    // Calendar picture centered on a white background.
    private var lambda2Untracked: @Composable (ColumnScope.() -> Unit) = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(white),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ContentScale.Fit scales the drawable to fit within the width that fillMaxWidth gives
            // the column, keeping its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.calendar_pic_report),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
        }
    }


    /**
     * Read-only view of the calendar picture lambda; it runs in the caller's ColumnScope.
     */
    internal val lambda2: @Composable (ColumnScope.() -> Unit)
        get() = lambda2Untracked
}
