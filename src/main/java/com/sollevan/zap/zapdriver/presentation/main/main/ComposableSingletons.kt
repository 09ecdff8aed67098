/*
 * Keeps one composable lambda in a nested singleton, so callers that read it get one shared lambda
 * rather than a new one built at each composition.
 */
package com.sollevan.zap.zapdriver.presentation.main.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.R

object ComposableSingletons {
    object MainScreenKt {
        /**
         * Shows the ic_routing drawable in a 60 by 60 dp box, scaled with Fit to keep its aspect
         * ratio; with no content description, screen readers treat it as decorative.
         */
        var lambda_1: @Composable () -> Unit = {
            Image(
                painterResource(R.drawable.ic_routing),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.size(60.dp),
            )
        }
    }
}
