/*
 * Builds a right-to-left confirmation screen in Jetpack Compose that shows layered artwork, a
 * prompt and two actions, all wired to the navigation controller passed in. The back arrow and the
 * outlined button only pop the current entry. The filled button pops it and then opens the code
 * dialog route with a DELIVER suffix, clearing the back stack down to the graph's start
 * destination. Layout direction and font scale are overridden for everything inside, so Start
 * means the right edge and text sizes ignore the user's font setting.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cool_grey
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.white

@Composable
fun RememberPosAndGetMoneyScreen(navController: NavHostController) {
    // Read outside the provider; its screenHeightDp sizes the outer Box so the content spans the
    // full screen height in dp.
    val configuration = LocalConfiguration.current

    // Force right-to-left layout and ignore the system font scale
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
    ) {
        // The Row and Column are both direct children with default top-start alignment, so they
        // overlap; only the Column's 123dp top padding keeps the artwork below the back arrow.
        Box(
            modifier = Modifier
                .height(configuration.screenHeightDp.dp)
        ) {
            // Under the Rtl provider, Arrangement.Start places the arrow at the right edge of the
            // screen.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(painter = painterResource(R.drawable.arrow_right),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            // Returns to whatever entry opened this screen, passing no result
                            // back.
                            navController.popBackStack()
                        },
                    tint = grey2
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
            Column(
                modifier = Modifier
                    .padding(top = 123.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both images are centered on top of each other; the logo, drawn second, sits over
                // the 210x148 artwork.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.group_9007),
                        contentDescription = "",
                        modifier = Modifier.width(210.dp).height(148.dp)
                    )
                    // Padding applied after the 100dp height shrinks the drawn area to 90dp and
                    // pushes it 10dp down, so the logo sits slightly below the center of the
                    // artwork.
                    Image(
                        painter = painterResource(R.drawable.desc_logo),
                        contentDescription = "",
                        modifier = Modifier.width(90.dp).height(100.dp).padding(top = 10.dp)
                    )
                }

                Spacer(modifier = Modifier.height(38.dp))

                Text(
                    text = "پس از دریافت مبلغ، کد تحویل را وارد نمایید",
                    color = cool_grey,
                    style = MaterialTheme.typography.labelMedium
                )

                Spacer(modifier = Modifier.height(55.dp))

                // In Rtl, SpaceBetween puts the first button on the right and the second on the
                // left, with 20dp insets on each side.
                Row(
                    modifier = Modifier
                        .background(white)
                        .padding(start = 20.dp, end = 20.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The border and the button share 8dp rounded corners, so the outline follows
                    // the button's edge.
                    Button(
                        onClick = {
                            navController.popBackStack()
                        },
                        modifier = Modifier
                            .height(44.dp)
                            .width(155.dp)
                            .border(
                                width = 1.dp,
                                color = cool_grey,
                                shape = RoundedCornerShape(8.dp)
                            ),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = grey0
                        )
                    ) {
                        Text(
                            text = "بررسی مجدد",
                            color = cool_grey,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                    // Popping first removes this screen, so it is not left beneath the dialog. The
                    // route becomes the dialog's base route plus /DELIVER.
                    Button(
                        onClick = {
                            navController.popBackStack()
                            navController.navigate(route = "${RootScreen.CodeDialogScreen.route}/DELIVER") {
                                // The empty block leaves inclusive false, so the start destination
                                // stays and every entry above it is dropped.
                                popUpTo(navController.graph.startDestinationId) { }
                                // Keeps a second copy of the dialog from stacking up if that route
                                // is already on top.
                                launchSingleTop = true
                            }
                        },
                        modifier = Modifier
                            .height(44.dp)
                            .width(155.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = blue_2F52E0
                        )
                    ) {
                        Text(
                            text = "وارد کردن کد تحویل",
                            color = white,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                }
            }
        }
    }
}
