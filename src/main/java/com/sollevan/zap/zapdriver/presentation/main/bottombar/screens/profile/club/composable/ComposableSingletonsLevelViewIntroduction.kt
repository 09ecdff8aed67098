/*
 * Holds one composable lambda that draws the club level introduction: a full-size white column
 * listing four level widgets from the base tier up to gold, with an arrow widget between each
 * pair.
 */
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

@Suppress("ObjectPropertyName")
object ComposableSingletonsLevelViewIntroduction {
  internal val lambda1: @Composable (() -> Unit) = {
    Column(modifier = Modifier.run{fillMaxSize().background(white)}, verticalArrangement = Arrangement.Top) {
      // Each call passes one color for both the arrow and the text and a separate background
      // color, so changing a tier's palette means editing the two matching arguments together. The
      // calls appear on screen from top to bottom in the order written.
      LevelViewClubWidget(title="سطح پایه", levelImage=R.drawable.ic_boronz_level,
        bgColor=blue_EBFBFF, arrowColor=blue_0074BA,
        textColor=blue_0074BA)
      ArrowWidget()
      LevelViewClubWidget(title="سطح برنزی", levelImage=R.drawable.ic_boronz_level,
        bgColor=orange_FFECE1, arrowColor=orange_C34D0A,
        textColor=orange_C34D0A)
      ArrowWidget()
      LevelViewClubWidget(title="سطح نقره ای", levelImage=R.drawable.ic_silver_level,
        bgColor=grey_F8F8F8, arrowColor=grey_9DA1B4,
        textColor=grey_9DA1B4)
      ArrowWidget()
      LevelViewClubWidget(title="سطح طلایی", levelImage=R.drawable.ic_gold_level,
        bgColor=yellow_FFF7E7, arrowColor=yellow_EA9202,
        textColor=yellow_EA9202)
    }
  }
}
