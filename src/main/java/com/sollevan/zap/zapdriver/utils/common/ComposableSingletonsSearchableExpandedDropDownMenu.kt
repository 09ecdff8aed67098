/*
 * Three composable lambdas are kept as @JvmField companion fields, so each is created once and
 * shared by every use: a grey placeholder text, a grey3 search label and a 24dp grey3 search icon.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.grey3

/**
 * Holds the placeholder, search label and search icon of the searchable drop-down menu.
 */
class ComposableSingletonsSearchableExpandedDropDownMenu {
    companion object {
        @JvmField
        val `lambda-1`: @Composable() () -> Unit = { Text(text = "پلیگون مدنظر خود را انتخاب کنید", color = grey1) }

        /**
         * The TextStyle sets only the size, weight and font family, so the text colour comes from
         * the separate color argument, grey3, the same as the icon tint below.
         */
        @JvmField
        val `lambda-2`: @Composable() () -> Unit = {
            Text(
                text = "جستجو",
                color = grey3,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Companion.W400,
                    fontFamily = fonts
                )
            )
        }

        /**
         * A null contentDescription lets accessibility services skip the icon.
         */
        @JvmField
        val `lambda-3`: @Composable() () -> Unit = {
            Icon(
                imageVector = Icons.Outlined.Search,
                contentDescription = null,
                modifier = Modifier.Companion.size(24.dp),
                tint = grey3
            )
        }
    }
}
