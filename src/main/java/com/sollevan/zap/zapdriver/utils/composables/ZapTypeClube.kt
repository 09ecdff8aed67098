/*
 * Composable taking a drawable id and a string id, both defaulting to the bronze level resources.
 */
package com.sollevan.zap.zapdriver.utils.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.sollevan.zap.zapdriver.R

@Composable
@Preview
fun ZapTypeClube(
    image : Int = R.drawable.ic_boronz_level,
    title : Int = R.string.zapper_bronze
) {

}
