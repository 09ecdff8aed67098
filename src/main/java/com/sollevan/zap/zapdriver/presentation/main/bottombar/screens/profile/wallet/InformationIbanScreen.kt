/*
 * Draws a right-to-left wallet screen for bank IBAN details: a close icon and title at the top, an
 * outlined card under them, and a full-width button card aligned to the bottom of the header Box.
 * A single composable builds the whole tree. Its only local state is the accountIban string, which
 * the bottom button reads to choose its colour. Tapping the close icon leaves this screen for the
 * profile tab through the NavHostController passed in, so the caller's graph must contain
 * BottomBarScreen.ProfileScreen.route.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.grey_F1F2F4
import com.sollevan.zap.zapdriver.ui.theme.orange1
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white

@Composable
fun InformationInbanScreen(
    navController: NavHostController
) {
    // Rtl makes start mean the right-hand side for every child. The new Density keeps the current
    // density but fixes fontScale at 1.0, so sp text sizes ignore the system font-size setting
    // while dp sizes stay unchanged.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, 1.0f)
    ) {
        // remember keeps this value across recompositions only, not across configuration changes
        // or leaving the screen, and it starts empty, so the button below is first drawn grey.
        var accountIban = remember {
            mutableStateOf("")
        }

            Column(  modifier = Modifier
                .fillMaxSize()
                .background(white), verticalArrangement = Arrangement.Top) {
                Box(  modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()){
                        Column(modifier = Modifier
                            .wrapContentSize()
                            .padding(16.dp), verticalArrangement = Arrangement.Top)
                        {
                            // Under Rtl the first child, the close icon, sits at the start on the
                            // right, and the title follows to its left; the title's 12 dp start
                            // padding is the gap facing the icon.
                            Row( modifier = Modifier
                                .background(white)
                                .padding(0.dp, 15.dp, 0.dp, 5.dp),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The bottom padding comes after the 30 by 30 dp size, so the icon
                                // draws in a 30 by 20 dp area, and because clickable follows the
                                // padding, that same 30 by 20 dp area is the tap target.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_close),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .width(30.dp)
                                        .height(30.dp)
                                        .padding(bottom = 10.dp)
                                        .clickable {
                                            // popBackStack removes this screen first. navigate
                                            // then pops everything above the graph's start
                                            // destination while saving its state, and
                                            // launchSingleTop stops a second profile screen being
                                            // stacked if one is already on top.
                                            navController.popBackStack()
                                            navController.navigate(
                                                BottomBarScreen.ProfileScreen.route
                                            ) {
                                                popUpTo(navController.graph.startDestinationId) {
                                                    saveState = true
                                                }
                                                launchSingleTop = true
                                            }
                                        }
                                )
                                Text(
                                    text = "اطلاعات شبای بانکی",
                                    modifier = Modifier.padding(
                                        start = 12.dp,
                                        bottom = 10.dp
                                    ),
                                    color = grey5,
                                    style = MaterialTheme.typography.headlineMedium
                                )
                            }

                            Card(modifier = Modifier
                                .fillMaxWidth()
                                .background(white),
                                shape = CutCornerShape(10.dp),
                                border = BorderStroke(1.dp, orange1)
                            ) {

                            }
                        }

                    // align(BottomCenter) puts this row at the bottom of the enclosing Box, whose
                    // height wraps its tallest child, not at the bottom of the full-screen Column.
                    Row (modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                    ){
                            Card(modifier = Modifier
                                .fillMaxWidth()
                                .height(55.dp)
                                .background(white),
                                shape = CutCornerShape(10.dp),
                                border = BorderStroke(1.dp, orange1)
                            ) {
                                    // The colour is picked from the string length on each
                                    // recomposition: an empty value (length 0) gives grey_F1F2F4,
                                    // while any non-empty value, say length 4, gives orange2.
                                    val buttonColor = if(accountIban.value.length > 0) ButtonDefaults.buttonColors(containerColor = orange2) else ButtonDefaults.buttonColors(containerColor = grey_F1F2F4)
                                    // The 48 dp button inside the 55 dp card leaves 7 dp of the
                                    // card's height unused.
                                    Button(
                                        onClick = { accountIban.value.length },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(48.dp),
                                        shape = RoundedCornerShape(8.dp),
                                        colors = buttonColor
                                    ) {

                                    }
                            }
                    }
                }
            }
        }
    }
