/*
 * Holds a composable lambda for a lazy-list item that shows an empty-state picture, with a small
 * image layered over a larger one, followed by a grey Persian message in the theme's labelMedium
 * style.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.grey2

internal object ComposableSingletonsGoodsScreenKt {
  /**
   * The LazyItemScope receiver means this body runs as the content of one item in a lazy list; it
   * reads no parameters and keeps no state.
   */
  val lambda1: @Composable LazyItemScope.() -> Unit = {
    Box(contentAlignment = Alignment.Center) {
      Box {
        Image(painter = painterResource(R.drawable.union_169), contentDescription = "", modifier =
            Modifier.width(213.7.dp).height(163.dp))
      }
      // The padding makes this box 121 x 150 dp (18+85+18, 25+120+5); centred in the 213.7 x 163
      // dp outer box, the foreground image sits horizontally centred but 10 dp below the back
      // image's centre.
      Box(modifier = Modifier.padding(start = 18.dp, top = 25.dp, end = 18.dp, bottom = 5.dp)) {
        Image(painter = painterResource(R.drawable.list_error), contentDescription = "", modifier =
            Modifier.width(85.dp).height(120.dp))
      }
    }
    Text(modifier = Modifier.padding(top = 12.dp), text = "مرسوله جدیدی برای شما ثبت نشده است",
        color = grey2, style = MaterialTheme.typography.labelMedium)
  }
}
