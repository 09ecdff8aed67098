/*
 * Builds the body of the status-sharing sheet: a header row with a title and a close icon, then a
 * bordered group of two share actions. All three controls finish by setting the shared
 * isShowCaptcherButtonSheet flag to false, so the sheet's visibility is driven by that flag and
 * not by local state. The image action also sets isClickedScreen to true before the flag is
 * cleared. The SMS action takes the Intent returned by sendSMS(), replaces its data and starts it
 * from ZapApp.activity. ShareBottomSheet places this content in a modal sheet with a transparent
 * container and no drag handle.
 */
package com.sollevan.zap.zapdriver.utils.screen_captcher

import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.presentation.common.checkstatus.isShowCaptcherButtonSheet
import com.sollevan.zap.zapdriver.presentation.common.checkstatus.sendSMS
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.lineBorder
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.graphics.Color

@Composable
fun ScreenCaptureContent() {
    // The box has a fixed 200dp height. Background and clip use the same top-rounded shape, so
    // both the white fill and anything the children draw stop at the rounded top corners. Because
    // the sheet container is transparent, this shape is the only visible outline of the sheet.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(
                shape = RoundedCornerShape(15.dp, 15.dp, 0.dp, 0.dp),
                color = white
            ).clip(RoundedCornerShape(15.dp, 15.dp, 0.dp, 0.dp)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
                .background(white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // SpaceBetween pushes the icon-and-title group to the start and the close icon to the
            // end, whatever the title's length.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(white)
                    .padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ){
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The tint replaces the drawable's own colours with grey5, so the icon matches
                    // the title text beside it.
                    Image(
                        modifier = Modifier
                            .width(21.dp)
                            .height(21.dp)
                            .padding(1.dp),
                        painter = painterResource(R.drawable.share),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(grey5)
                    )

                    Spacer(modifier = Modifier.width(5.dp))

                    Text(
                        text = "اشتراک گذاری وضعیت",
                        color = grey5,
                        style = MaterialTheme.typography.headlineSmall
                    )

                }

                // The close icon only clears the shared flag and changes no sheet state itself, so
                // the sheet closes only through code that reads isShowCaptcherButtonSheet.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(onClick = {
                            isShowCaptcherButtonSheet.value = false
                        }),
                    tint = grey5
                )

            }

            Spacer(modifier = Modifier.height(15.dp))

            // The two actions share one bordered group, split by the divider below, instead of
            // each item having its own border.
            Column(
                modifier = Modifier
                    .lineBorder(1.dp, grey0, 15.dp),
                verticalArrangement = Arrangement.Top
            ) {

                detailsItem ("اشتراک گذاری تصویر") {

                    // Both flags change in the same callback, and isClickedScreen is set first, so
                    // it is already true when the sheet flag turns false.
                    isClickedScreen.value = true
                    isShowCaptcherButtonSheet.value =false

                }

                Divider(
                    modifier = Modifier.padding(top = 0.dp, end = 10.dp, start = 10.dp, bottom = 0.dp),
                    color = grey0
                )

                detailsItem ("اشتراک گذاری از طریق پیامک") {

                    val intent = sendSMS()
                    // Any data already on the returned Intent is overwritten by a bare "sms:" URI,
                    // which has nothing after the scheme and so names no recipient.
                    intent.data = Uri.parse("sms:")
                    // Launches through ZapApp.activity rather than a Compose context. If no
                    // installed app handles "sms:", nothing is launched and the sheet still
                    // closes.
                    try {
                        ZapApp.activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                    isShowCaptcherButtonSheet.value =false
                }

            }

        }

    }

}

/**
 * The status-sharing sheet; dismissing it clears isShowCaptcherButtonSheet, as its actions do.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareBottomSheet() {
    // With skipPartiallyExpanded set to true, the sheet opens straight to full expansion with no
    // half-open stop. Setting dragHandle to null drops the default handle, so the content's
    // rounded top is the sheet's top edge.
    ModalBottomSheet(
        onDismissRequest = { isShowCaptcherButtonSheet.value = false },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.Transparent,
        dragHandle = null
    ) {
        ScreenCaptureContent()
    }
}
