/*
 * Holds a line colour that defaults to gray and can be changed.
 */
package com.sollevan.zap.zapdriver.utils

import androidx.compose.ui.graphics.Color

data class TimoLineConfig( var color: Color=Color.Gray)
