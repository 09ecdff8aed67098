/*
 * Shows the point-of-sale device return screen, where the driver sees the store it must go back to
 * and confirms the hand-over. Each composition first checks the view model's submitReturnToStore
 * result, navigating on success or showing an error toast, then draws the right-to-left layout.
 * Store name and location come from the shared temp_dispatch object; the confirm button sends that
 * same object through SubmitReturnToStoreAction, whose outcome comes back through
 * submitReturnToStore and is handled at the top of the next composition. The small helpers below
 * give spacers, a fixed-size bordered button and a layered illustration.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.posdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_dispatch
import com.sollevan.zap.zapdriver.presentation.main.SubmitReturnToStoreAction
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey3
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.openMap
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil

/**
 * Reads submitReturnToStore as plain fields on every composition and changes them in place, so
 * each outcome is handled once and then reset.
 */
@Composable
fun PosDetailScreen(
    navController: NavController,
    dispatchViewModel: DispatchViewModel) {
    // A success value of 1 leaves the screen: the current entry is popped, then GoodsScreen is
    // opened with everything above the graph's start destination cleared and launchSingleTop set,
    // so the back stack holds one Goods entry over the start destination.
    if(dispatchViewModel.submitReturnToStore.value.success == 1){
        navController.popBackStack()
        navController.navigate(BottomBarScreen.GoodsScreen.route){
            popUpTo(navController.graph.startDestinationId)
            launchSingleTop = true
        }
        // Reset to -1 so that a later composition of this screen does not navigate again for the
        // same result.
        dispatchViewModel.submitReturnToStore.value.success = -1
    }else if (dispatchViewModel.submitReturnToStore.value.error!=""){
        SweetToastUtil.SweetError(
            message = dispatchViewModel.submitReturnToStore.value.error,
            1,
            padding = PaddingValues(top = 16.dp, bottom = 60.dp),
            contentAlignment = Alignment.BottomCenter
        )
        // Cleared right after showing so the same error is not toasted again on recomposition.
        dispatchViewModel.submitReturnToStore.value.error = ""
    }
    // Force right-to-left layout and ignore the system font scale
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
    ) {
        // Outer white layer filling the screen; the inner Box adds 10dp on each side and holds
        // both the content column and the button row.
        Box(
            Modifier
                .fillMaxSize()
                .background(color = white)) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                    .align(Alignment.BottomCenter),
            ) {

                // Content column stops 50dp above the bottom; the button row below is drawn over
                // the same Box, aligned to the bottom with 40dp padding.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = 50.dp)
                        .background(white)
                    ,
                    verticalArrangement = Arrangement.Top
                ) {
                    // With the RTL provider, Arrangement.Start puts the close icon on the right
                    // edge, followed by the title.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 13.dp, end = 10.dp, bottom = 0.dp)
                            .background(white)
                        ,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The 5dp end padding sits inside the fixed 26dp size, so the drawn icon
                        // is 21dp wide while the tap area stays 26dp; tapping pops this screen
                        // without submitting anything.
                        Image(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = "",
                            modifier = Modifier
                                .width(26.dp)
                                .height(26.dp)
                                .padding(end=5.dp)
                                .clickable {
                                    navController.popBackStack()
                                }
                                ,
                        )
                        Text(
                            text = "جزئیات تحویل پوز",
                            style = MaterialTheme.typography.headlineMedium,
                            color = grey5)
                    }

                    // setSpaceH uses size(), making a square spacer; inside a Column only its
                    // height adds gap.
                    setSpaceH(size = 50.dp)

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(white),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        ComposableOverLappingImage()
                    }
                    setSpaceH(size = 25.dp)

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(text = "قبل از شروع سفر جدید", style = MaterialTheme.typography.labelMedium, color = grey2 )

                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // Two spans in one Text so the first phrase is orange2 and the rest grey2
                        // while sharing the labelMedium style.
                        val text = buildAnnotatedString {
                            withStyle(SpanStyle(
                                color = orange2,
                                )) {
                                append("دستگاه پوز ")
                            }
                            withStyle(SpanStyle(
                                color = grey2,
                            )) {
                                append("را به فروشگاه زیر تحویل دهید")
                            }
                        }
                        Text(
                             text = text,
                            style = MaterialTheme.typography.labelMedium,
                        )

                    }
                    setSpaceH(size = 40.dp)
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .background(white),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top) {
                        // Icon and store title sit side by side with their tops aligned, separated
                        // by a 10dp horizontal spacer.
                        Image(
                            painter = painterResource(id = R.drawable.group_9105),
                            contentDescription = "",
                            modifier = Modifier
                                .width(34.dp)
                                .height(34.dp))

                        setSpaceV(size = 10.dp)


                        // storeTitle is read from the shared temp_dispatch when composing; the
                        // 200dp width makes long names wrap rather than widen the row.
                        Text(
                            text = "${temp_dispatch.storeTitle.toString()}",
                            style = MaterialTheme.typography.headlineMedium,
                            color = grey3,
                            modifier = Modifier.width(200.dp)
                        )

                    }

                }

                // Two 165dp buttons with 10dp between them need 340dp of width, centred at the
                // bottom of the padded Box.
                Row(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 40.dp)
                        .align(Alignment.BottomCenter),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    ButtonView(
                        text = "مسیریابی به فروشگاه",
                        color = white,
                        textColor = orange2
                    ){
                        // The location is passed as a "latitude,longitude" string built from the
                        // two optional coordinates.
                        openMap("${temp_dispatch.storeLocation?.latitude},${temp_dispatch.storeLocation?.longitude}")

                    }
                    // Submits the return for temp_dispatch through the view model; the success or
                    // error it sets is handled by the checks at the top of this screen.
                    ButtonView(
                        text = "پوز را تحویل دادم",
                        color =  orange2,
                        textColor = white,
                        callBack = {
                            SubmitReturnToStoreAction(dispatchViewModel, temp_dispatch).invoke()

                        })
                }

            }
        }
    }


}
/**
 * Vertical gap for Columns; the spacer is square, so in a Row it would also add the same width.
 */
@Composable
fun setSpaceH(size: Dp){
    Spacer(modifier = Modifier.size(size))

}
/**
 * Horizontal gap for Rows; only the width is set, so it adds no height.
 */
@Composable
fun setSpaceV(size: Dp){
    Spacer(modifier = Modifier.width(size))

}

/**
 * Every button made here has the same 165x44dp size and a 1dp orange2 border, so only the fill and
 * text colours differ between the two uses above.
 */
@Composable
fun ButtonView(text: String, color: Color, textColor: Color, callBack: () -> Unit) {
    // RoundedCornerShape(20) is a percentage of the smaller side, so on a 44dp-high button the
    // corners are 8.8dp.
    Button(
        onClick = { callBack() },
        modifier = Modifier
            .width(165.dp)
            .height(44.dp),

        shape = RoundedCornerShape(20),
        colors = ButtonDefaults.buttonColors(containerColor = color),
        border = BorderStroke(1.dp, orange2)
    ) {

        Text(
            text = text,
            color = textColor,
            style = MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.Start,


            )

    }
}
/**
 * Stacks a small image over a larger background image, both centred in one Box whose size comes
 * from the larger 223.7x173dp child.
 */
@Composable
fun ComposableOverLappingImage() {
    Box(contentAlignment = Alignment.Center) {
        Box {

            Image(
                painter = painterResource(id = R.drawable.group_9007),
                contentDescription = "",
                modifier = Modifier
                    .width(223.7f.dp)
                    .height(173.dp))
        }

        // The uneven padding moves the small image off the centre: horizontally (30 - 18) / 2 =
        // 6dp toward the end side, and vertically (25 - 5) / 2 = 10dp down. Under this screen's
        // RTL layout the end side is the left.
        Box(modifier = Modifier.padding(start = 30.dp, top = 25.dp, end = 18.dp, bottom = 5.dp)){

            Image(
                modifier = Modifier
                    .width(68.dp)
                    .height(102.dp),
                painter = painterResource(id = R.drawable.union_1812),
                contentDescription = ""
            )
        }

    }
}
