package com.sollevan.zap.zapdriver.utils.otp.configuration

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Settings of an OhTeePeeInput: how many cells, the look of an empty, filled, focused (active)
 * and erroneous cell, the modifier every cell gets, the placeholder of an empty cell and the shake
 * played on an error.
 */
data class OhTeePeeConfigurations(
    val cellsCount: Int,
    val emptyCellConfig: OhTeePeeCellConfiguration,
    val filledCellConfig: OhTeePeeCellConfiguration,
    val activeCellConfig: OhTeePeeCellConfiguration,
    val errorCellConfig: OhTeePeeCellConfiguration,
    val modifier: Modifier,
    val placeHolder: String,
    val errorAnimationConfig: OhTeePeeErrorAnimationConfig?,
) {
    companion object {
        fun withDefaults(
            cellsCount: Int,
            emptyCellConfig: OhTeePeeCellConfiguration,
            filledCellConfig: OhTeePeeCellConfiguration = emptyCellConfig,
            activeCellConfig: OhTeePeeCellConfiguration = emptyCellConfig,
            errorCellConfig: OhTeePeeCellConfiguration = emptyCellConfig.copy(borderColor = Color.Red),
            modifier: Modifier = Modifier,
            placeHolder: String = " ",
            errorAnimationConfig: OhTeePeeErrorAnimationConfig? = OhTeePeeErrorAnimationConfig.Shake(),
        ) = OhTeePeeConfigurations(
            cellsCount, emptyCellConfig, filledCellConfig, activeCellConfig, errorCellConfig,
            modifier, placeHolder, errorAnimationConfig
        )
    }
}
