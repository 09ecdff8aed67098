package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.presentation.activity.isOnline
import com.sollevan.zap.zapdriver.ui.theme.green0
import com.sollevan.zap.zapdriver.ui.theme.green2
import com.sollevan.zap.zapdriver.ui.theme.red0
import com.sollevan.zap.zapdriver.ui.theme.red1

/**
 * Holds the content of the fleet status button: an on/off icon and a label that follow the online state.
 */
class ComposableSingletonsFleetStatusButton {
    companion object {
        @JvmField
        val `lambda-1`: @Composable() RowScope.() -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A 28dp box with a centered 24dp icon leaves a 2dp margin on each side. The
                // background and the tint each re-read isOnline.value.
                Box(
                    modifier = Modifier.Companion
                        .background(
                            if (isOnline.value) green0 else red0,
                            RoundedCornerShape(8.dp)
                        )
                        .width(28.dp)
                        .height(28.dp),
                    contentAlignment = Alignment.Companion.Center,
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_on_off),
                            contentDescription = "",
                            modifier = Modifier.Companion.size(24.dp),
                            tint = if (isOnline.value) green2 else red1
                        )
                    }
                )
                // The label reads isOnline.value again and uses the same colour as the icon
                // tint, so the icon and label switch between green and red together.
                Text(
                    text = if (isOnline.value) "روشن" else "خاموش",
                    modifier = Modifier.Companion.padding(start = 8.dp),
                    color = if (isOnline.value) green2 else red1,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
