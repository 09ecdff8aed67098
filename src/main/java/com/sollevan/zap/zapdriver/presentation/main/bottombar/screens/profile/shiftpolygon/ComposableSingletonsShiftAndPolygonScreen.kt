/*
 * Defines a composable lambda with a ColumnScope receiver that draws a full-width, 240 dp tall
 * white column and centres the courier shift drawable in it horizontally. Because of its receiver,
 * it can only be invoked inside a Column scope.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.white

// Card content showing the courier shift banner image.
internal val ComposableSingletonsShiftAndPolygonScreenKt: @Composable ColumnScope.() -> Unit =
    {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp)
                .background(white),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With no size modifier, the image takes the painter's own size up to the column's
            // bounds, and Crop scales it to fill those bounds, clipping any overflow while keeping
            // its aspect ratio.
            Image(
                painter = painterResource(R.drawable.courier_shift),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
        }

    }
