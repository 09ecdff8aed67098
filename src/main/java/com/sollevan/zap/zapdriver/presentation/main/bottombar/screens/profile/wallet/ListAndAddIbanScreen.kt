/*
 * Shows a selectable list of the user's saved IBANs, lets them add a new one, and submits the
 * chosen one for activation through IbanViewModel. Three top-level mutable states hold the chosen
 * IBAN, the change-confirmation dialog flag and whether a row has been tapped; the screen and its
 * row composables all read and write them. The screen fetches the list once on entry and copies
 * each successful result into a local list that the lazy content reads. Submitting calls
 * activateIban. Its success is handled on a later recomposition by checking success == 1, then
 * resetting it to -1 so each result is handled only once. The route decides the flow: from the
 * profile, the user confirms in a dialog and sees a toast; otherwise, activation starts at once
 * and the showConfirmBottomSheet flag is set.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.wallet_model.ListIbansResponse
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.blue_E7EAF9
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.MaskVisualTransformation
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.dialogs.ZapDialogWithoutImage
import kotlinx.coroutines.launch

/**
 * Holds the IBAN string of the tapped row; each row compares its own iban against it to draw its
 * selected state. Being top-level, it lives outside composition and keeps its value after this
 * screen leaves.
 */
var isSelectedIban: MutableState<String> = mutableStateOf("")
/**
 * Shows the change-IBAN confirmation dialog while true; only the submit button on the profile
 * route sets it, and the dialog's cancel and dismiss clear it.
 */
var showDialogChangeIban: MutableState<Boolean> = mutableStateOf(false)
/**
 * Submit does nothing unless this is true; a row tap sets it, and a successful activation or a
 * cancelled dialog clears it, so another row must be tapped before the next submit.
 */
var isSelectedRadio: MutableState<Boolean> = mutableStateOf(false)

/**
 * The route string picks the flow: exactly "profile" means opened from the profile, and any other
 * value is treated as part of the cash-out flow. The cash-out view model is passed only to the
 * dialog; the IBAN view model is taken from Hilt unless one is given.
 */
@SuppressLint("UnrememberedMutableState", "SuspiciousIndentation")
@Composable
fun ListAndAddIbanScreen(
    route: String,
    navController: NavController,
    cashOutViewModel: CashOutViewModel,
    ibanViewModel: IbanViewModel = hiltViewModel(),
) {
    // Shows a spinner in place of the submit label; it is set only on the non-profile path and
    // cleared when activation succeeds.
    val showActiveIbanLoading = remember {
        mutableStateOf(false)
    }
    // An exact, case-sensitive match, so "Profile" counts as the non-profile flow.
    val fromProfile = route.contentEquals("profile")
    val scope = rememberCoroutineScope()
    // Confirm activates the selected IBAN but leaves the dialog flag set; the flag is cleared only
    // by cancel or dismiss. Cancel also launches observeIbanActive in this screen's scope and
    // clears the row-tapped flag.
    if (showDialogChangeIban.value) {
        ZapDialogWithoutImage(
            title = "تغییر شماره شبا",
            body = "آیا مطمئنید می خواهید شماره شبای خود را تغییر دهید؟",
            textButtonOne = "تایید",
            textButtonTwo = "انصراف",
            color = blue_2F52E0,
            borderButton = blue_2F52E0,
            textColorBtn = white,
            onDismiss = { showDialogChangeIban.value = false },
            onClickOne = {
                ibanViewModel.activateIban(isSelectedIban.value)
            },
            onClickTwo = {
                showDialogChangeIban.value = false
                scope.launch {
                    observeIbanActive()
                }
                isSelectedRadio.value = false
            },
            cashOutViewModel = cashOutViewModel
        )

    }
    val configuration = LocalConfiguration.current
    // The Unit key runs this fetch once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        ibanViewModel.getListIbans()
    }

    // data is mutated in place and its reference never changes, so these edits alone do not
    // trigger recomposition. The screen redraws because it reads the view-model state objects,
    // and each redraw hands the list a new ListAndAddIbanLazyContent, which reads the rows anew.
    val dataState = remember { mutableStateOf(ArrayList<ListIbansResponse>()) }
    val data by dataState

    // Handles a finished activation. Because success is reset to -1 below, this block runs on only
    // one recomposition per result, not on every redraw.
    if (ibanViewModel.state_active_iban.value.success == 1) {
            showActiveIbanLoading.value = false
        if (fromProfile)
            // The toast is only shown on the profile route, where the user already confirmed in
            // the dialog.
            SweetToastUtil.SweetSuccess(
                message = "عملیات با موفقیت انجام شد",
                duration = 1,
                padding = PaddingValues(top = 16.dp, bottom = 60.dp),
                contentAlignment = Alignment.BottomCenter
            )
        // On the cash-out route, success sets the sheet flag instead, which also dims the whole
        // screen through the column's background and alpha below.
        if (!fromProfile) {
            showConfirmBottomSheet.value = true
        }
        // Fetches the list again so that the change just made appears in the rows; the result is
        // copied into data by the block below.
        ibanViewModel.getListIbans()
        // Resetting success to -1 keeps this block from running again on the next recomposition
        // and issuing another fetch.
        ibanViewModel.state_active_iban.value.success = -1
        // The effect sits inside the success branch, so it starts when the branch enters
        // composition and leaves with it. A later success adds the branch again and runs
        // storeSelectedIban once more.
        LaunchedEffect(key1 = Unit) {
            scope.launch {
                storeSelectedIban()
            }
        }
        isSelectedRadio.value = false
    }
    // Copies a successful list result into data, then resets success to -1 so the copy happens
    // once per fetch.
    if (ibanViewModel.state_get_list_ibans.value.success == 1) {
        // Empties the list in place. toList takes a snapshot first, so the argument is not the
        // list being changed.
        data.removeAll(data.toList())
        data.addAll(ibanViewModel.getListIbansResponse.value)
        ibanViewModel.state_get_list_ibans.value.success = -1
    }
    // Forces right-to-left layout for the Persian text and pins fontScale to 1, so the system
    // font-size setting does not enlarge this screen's text.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(density = LocalDensity.current.density, fontScale = 1f),
    ) {

        // While the confirm sheet flag is set, the whole column, children included, is drawn at
        // half opacity over cblack, which dims the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (showConfirmBottomSheet.value) cblack else white)
                .alpha(if (showConfirmBottomSheet.value) 0.5f else 1f),
            verticalArrangement = Arrangement.Top
        )
        {

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(white),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 16.dp, bottom = 100.dp)
                        .background(white),
                    verticalArrangement = Arrangement.Top,
                ) {
                    //title
                    Row(
                        modifier = Modifier
                            .background(white)
                            .padding(top = 17.dp, bottom = 5.dp)
                            .background(white),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Image(
                            painter = painterResource(id = R.drawable.arrow_right),
                            contentDescription = "",
                            modifier = Modifier
                                .width(30.dp)
                                .height(30.dp)
                                .padding(bottom = 10.dp)
                                .clickable {
                                    // The same arrow either leaves the screen (profile route) or
                                    // only clears the sheet flag (cash-out route); it never does
                                    // both.
                                    if (fromProfile)
                                        navController.popBackStack()
                                    if (!fromProfile)
                                        showConfirmBottomSheet.value = false
                                },
                            colorFilter = ColorFilter.tint(grey5)
                        )
                        Text(
                            text = "اطلاعات شبا بانکی",
                            modifier = Modifier.padding(start = 12.dp, bottom = 10.dp),
                            color = grey5,
                            style = MaterialTheme.typography.headlineMedium,
                        )
                    }


                    //list shebas
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(white)
                            .padding(bottom = 15.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        Text(
                            text = "لطفا شماره شبا مدنظر خود را انتخاب کنید:",
                            style = TextStyle(
                                color = cblack,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W400,
                                textAlign = TextAlign.Start,
                                fontFamily = com.sollevan.zap.zapdriver.ui.theme.fonts
                            ),
                        )
                        // While a fetch is loading, the list is not drawn and the local rows are
                        // cleared, so stale rows never show beside the spinner-free gap. Rows
                        // return when the success block above refills data.
                        if (!ibanViewModel.state_get_list_ibans.value.isLoading) {
                            LazyColumn(modifier = Modifier.background(white), content = ListAndAddIbanLazyContent(dataState, fromProfile, scope))
                        } else {
                            if (data.isNotEmpty())
                                data.removeAll(data.toList())
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 5.dp),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // Navigates to the add screen with this screen's name appended as a
                            // route segment.
                            Button(
                                onClick = {
                                    navController.navigate(RootScreen.AddIbanScreen.route + "/list_and_add_inban_screen")
                                },
                                modifier = Modifier
                                    .padding(10.dp)
                                    .height(50.dp),
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = blue_E7EAF9),
                                border = BorderStroke(width = 1.dp, color = blue_2F52E0)
                            ) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Icon(imageVector = Icons.Default.Add, contentDescription = "")
                                    Spacer(modifier = Modifier.width(6.dp))
                                    Text(
                                        text = "افزودن شماره شبا جدید",
                                        style = MaterialTheme.typography.bodyMedium,
                                        color = blue_2F52E0
                                    )
                                }
                            }
                        }
                    }
                }
                // Pinned to the bottom of the Box over the list column, which keeps 100dp of
                // bottom padding so its last rows stay clear of this button area.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(190.dp)
                        .padding(bottom = 100.dp)
                        .align(Alignment.BottomCenter),
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp)
                            .padding(start = 17.dp, top = 10.dp, end = 17.dp, bottom = 10.dp),
                        verticalArrangement = Arrangement.Center
                    ) {

                        // The button stays enabled even with no row tapped; the isSelectedRadio
                        // check inside onClick just ignores such taps.
                        Button(
                            onClick = {
                                if (isSelectedRadio.value) {
                                    // The profile route asks for confirmation first, and the
                                    // dialog's confirm calls activateIban. The other route
                                    // activates at once and shows the spinner until the success
                                    // block clears it.
                                    if (fromProfile) {
                                        showDialogChangeIban.value = true
                                    } else {
                                        showActiveIbanLoading.value = true
                                        ibanViewModel.activateIban(isSelectedIban.value)
                                    }
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = blue_2F52E0)
                        ) {
                            // The spinner replaces the label only on the non-profile route,
                            // matching where showActiveIbanLoading is set.
                            if (showActiveIbanLoading.value && !fromProfile) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(24.dp),
                                    color = white
                                )
                            } else {
                                Text(
                                    text = "ثبت اطلاعات",
                                    style = MaterialTheme.typography.labelLarge,
                                    color = white
                                )
                            }
                        }
                    }
                }

            }
        }
    }
}

/**
 * Draws one IBAN row: the round selector, a bank placeholder image, the formatted number and a
 * divider. Its selected state comes only from comparing the top-level isSelectedIban with this
 * item's iban.
 */
@Composable
fun ListItemsIbans(ibansResponse: ListIbansResponse, fromProfile: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp)
            .background(white)
    )
    {

        // The whole row is a radio-role selectable target. Tapping it sets the same two states as
        // the small selector, so either tap picks this IBAN. Two rows with equal iban strings both
        // show as selected.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = isSelectedIban.value == ibansResponse.iban,
                    onClick = {
                        isSelectedRadio.value = true
                        isSelectedIban.value = ibansResponse.iban.toString()
                    },
                    role = Role.RadioButton
                ),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The selector reads the same global state as the row, so both stay in step without
            // extra wiring.
            RoundedCornerCheckBox(ibansResponse = ibansResponse)
            Image(
                painter = painterResource(R.drawable.bank_placeholder),
                contentDescription = "image description",
                modifier = Modifier
                    .size(34.dp)
                    .padding(end = 5.dp),
                contentScale = ContentScale.Crop,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {

                // The mask has 26 '#' slots in groups of four and a final two; it is remembered
                // once per row instance.
                val ibanVisualTransformation =
                    remember { MaskVisualTransformation("#### #### #### #### #### #### ##") }
                // iban must be non-null here: the !! in both the key and the argument throws for a
                // null iban. Keying on the iban means filter runs again only when this row's iban
                // changes.
                val ibanNum = remember(key1 = ibansResponse.iban!!) {
                    ibanVisualTransformation.filter(AnnotatedString(ibansResponse.iban!!))
                }.text
              
                
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 10.dp),
                    horizontalArrangement = Arrangement.Start
                )

                {
                    Text(
                        text = ibanNum,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 5.dp),
                        color = cblack,
                        letterSpacing = 1.sp,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.labelMedium,
                        )
                }
            }


        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            thickness = 1.dp,
            color = grey0
        )
    }
}


/**
 * Draws the round selector for one row: a blue fill with a check image when this row's iban
 * matches the selected one, or a white fill with a grey border otherwise.
 */
@Composable
fun RoundedCornerCheckBox(ibansResponse: ListIbansResponse) {
    // The 16dp corner radius on a 20dp box already gives a circle for the border. The later clip
    // to CircleShape limits the click ripple, the background and the 24dp check image to that
    // circle.
    Box(
        modifier = Modifier
            .padding(5.dp)
            .size(20.dp)
            .border(
                2.dp,
                if (isSelectedIban.value == ibansResponse.iban) blue_2F52E0 else grey2,
                RoundedCornerShape(16.dp)
            )
            .clip(CircleShape)
            .clickable(
                onClick = {
                    isSelectedRadio.value = true
                    isSelectedIban.value = ibansResponse.iban.toString()
                },
            )
            .background(if (isSelectedIban.value == ibansResponse.iban) blue_2F52E0 else white),
    ) {
        // The check image is composed only for the matching row, so all other rows draw just the
        // empty circle.
        if (isSelectedIban.value == ibansResponse.iban)
            Image(
                painter = painterResource(id = R.drawable.ic_selected_radio_button),
                contentDescription = "image description",
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Crop,
            )
    }

}
