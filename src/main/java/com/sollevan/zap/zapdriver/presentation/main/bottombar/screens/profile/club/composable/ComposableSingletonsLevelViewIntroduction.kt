package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.club.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.blue_0074BA
import com.sollevan.zap.zapdriver.ui.theme.blue_EBFBFF
import com.sollevan.zap.zapdriver.ui.theme.grey_9DA1B4
import com.sollevan.zap.zapdriver.ui.theme.grey_F8F8F8
import com.sollevan.zap.zapdriver.ui.theme.orange_C34D0A
import com.sollevan.zap.zapdriver.ui.theme.orange_FFECE1
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.ui.theme.yellow_EA9202
import com.sollevan.zap.zapdriver.ui.theme.yellow_FFF7E7

/**
 * Keeps lint quiet about the lambda1 property name.
 */
@Suppress("ObjectPropertyName")
object ComposableSingletonsLevelViewIntroduction {
  /**
   * Stored once in the object, so every caller gets the same lambda instance.
   */
  internal val lambda1: @Composable (() -> Unit) = {
    Column(modifier = Modifier.run{fillMaxSize().background(white)}, verticalArrangement = Arrangement.Top) {
      // Levels run top to bottom as base, bronze, silver, gold, with one ArrowWidget between each
      // pair: four levels, three arrows.
      LevelViewClubWidget(text="سطح پایه", image=R.drawable.ic_boronz_level,
        color=blue_EBFBFF, imageColor=blue_0074BA,
        colorText=blue_0074BA)
      ArrowWidget()
      // Same drawable as the base level above; only the three colors tell the two apart.
      LevelViewClubWidget(text="سطح برنزی", image=R.drawable.ic_boronz_level,
        color=orange_FFECE1, imageColor=orange_C34D0A,
        colorText=orange_C34D0A)
      ArrowWidget()
      LevelViewClubWidget(text="سطح نقره ای", image=R.drawable.ic_silver_level,
        color=grey_F8F8F8, imageColor=grey_9DA1B4,
        colorText=grey_9DA1B4)
      ArrowWidget()
      LevelViewClubWidget(text="سطح طلایی", image=R.drawable.ic_gold_level,
        color=yellow_FFF7E7, imageColor=yellow_EA9202,
        colorText=yellow_EA9202)
    }
  }
}
