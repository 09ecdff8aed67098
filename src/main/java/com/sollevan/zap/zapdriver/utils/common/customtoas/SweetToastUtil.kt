/*
 * Shows custom toasts from composables. Each public function fixes one kind (success, error or
 * info) and hands it to Show, which builds a CustomSweetToast from the current context, gives it
 * the message, duration, padding and alignment, and shows it. Because this runs during
 * composition, every composition or recomposition of the caller shows a new toast, so callers must
 * lower whatever condition triggered it. SetView lays out a toast body from colours and an icon
 * resource passed in.
 */
package com.sollevan.zap.zapdriver.utils.common.customtoas

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.utils.common.customtoas.toasttype.Error
import com.sollevan.zap.zapdriver.utils.common.customtoas.toasttype.Info
import com.sollevan.zap.zapdriver.utils.common.customtoas.toasttype.Success

/**
 * Shows a CustomSweetToast of one kind each time the calling composable composes; duration is
 * Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
 */
object SweetToastUtil {

    /**
     * The defaults place the toast at the top with 16dp above it and a long duration. SearchScreen
     * instead passes bottom alignment with 60dp below.
     */
    @Composable
    fun SweetSuccess(
        message: String,
        duration: Int = Toast.LENGTH_LONG,
        padding: PaddingValues = PaddingValues(top = 16.dp),
        contentAlignment: Alignment = Alignment.TopCenter
    ) {
        Show(message, duration, Success(), padding, contentAlignment)
    }

    @Composable
    fun SweetError(
        message: String,
        duration: Int = Toast.LENGTH_LONG,
        padding: PaddingValues = PaddingValues(top = 16.dp),
        contentAlignment: Alignment = Alignment.TopCenter
    ) {
        Show(message, duration, Error(), padding, contentAlignment)
    }

    @Composable
    fun SweetInfo(
        message: String,
        duration: Int = Toast.LENGTH_LONG,
        padding: PaddingValues = PaddingValues(top = 16.dp),
        contentAlignment: Alignment = Alignment.TopCenter
    ) {
        Show(message, duration, Info(), padding, contentAlignment)
    }

    @Composable
    private fun Show(
        message: String,
        duration: Int,
        type: SweetToastProperty,
        padding: PaddingValues,
        contentAlignment: Alignment
    ) {
        // A new toast object is made on each call, tied to LocalContext.current, and nothing is
        // kept between compositions.
        val toast = CustomSweetToast(LocalContext.current)
        toast.MakeToast(
            message = message,
            duration = duration,
            type = type,
            padding = padding,
            contentAlignment = contentAlignment
        )
        // show() is called only after MakeToast has been given every setting.
        toast.show()
    }

    /**
     * The toast body: the kind's icon and the message in a bordered rounded box, placed by
     * contentAlignment inside the padding.
     */
    @Composable
    fun SetView(
        message: String,
        resourceId: Int,
        backgroundColor: Color,
        borderColor: Color,
        textColor: Color,
        padding: PaddingValues,
        contentAlignment: Alignment
    ) {
        // The box spans the full width inside padding, and its height wraps the surface, so
        // contentAlignment mainly sets the surface's horizontal position.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding),
            contentAlignment = contentAlignment
        ) {
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = backgroundColor,
                border = BorderStroke(1.dp, borderColor)
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Color.Unspecified leaves the icon in its own colours instead of tinting it,
                    // and it is drawn at 20dp.
                    Icon(
                        painter = painterResource(id = resourceId),
                        contentDescription = null,
                        tint = Color.Unspecified,
                        modifier = Modifier.size(20.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = message,
                        color = textColor,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}
