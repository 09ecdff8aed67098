/*
 * Builds a three-page parcel screen with a tab row above a horizontal pager of pickup, delivery
 * and return screens. The shared `currentTab` int holds the selected index. Tab clicks scroll the
 * pager and then copy its page into `currentTab`, while each composed page writes the pager's
 * current page back into it so swipes stay in sync. Moving to delivery or return empties
 * `pickupListsSelected`, and clicking pickup or return resets `deliverySelected` to zero. Each tab
 * title carries a count badge taken from the matching `DispatchViewModel` list.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LeadingIconTab
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.sollevan.zap.zapdriver.presentation.activity.currentTab
import com.sollevan.zap.zapdriver.presentation.main.ClientInfoViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.ChangeFleetStatusViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.pickupListsSelected
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.tab_item.TabItem
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.blue_C1CCF6
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.white

import java.math.BigInteger

import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun MainTab(
    dispatchViewModel: DispatchViewModel,
    clientInfoViewModel: ClientInfoViewModel,
    changeFleetStatusViewModel: ChangeFleetStatusViewModel,
    navController: NavHostController
) {
    // The list order fixes the page indices (0 pickup, 1 delivery, 2 return). The `when (index)`
    // badge cases and the selection-clearing rules depend on this order.
    val tabs = listOf(
        TabItem.PickUpTab(dispatchViewModel, clientInfoViewModel, navController),
        TabItem.DeliveryTab(dispatchViewModel, clientInfoViewModel, navController),
        TabItem.ReturnTab(dispatchViewModel, clientInfoViewModel, navController),
    )

    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0F
    ) {
        // The page count is fixed at 3 and must match `tabs.size`, because the pager indexes
        // `tabs[it]` for every page.
        3
    }

    Scaffold(
        modifier = Modifier
            .background(Color.White), topBar = {
        }) { paddingValues ->
        Column(
            Modifier
                .padding(paddingValues)
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
        ) {

            // Runs on each recomposition of this column. When the user reaches delivery or return
            // by swiping instead of clicking, the pickup selection is still emptied. `removeAll`
            // over a set copy leaves the list empty.
            if (currentTab.intValue == 1 || currentTab.intValue == 2){
                pickupListsSelected.removeAll(pickupListsSelected.toSet())
            }

            Tabs(tabs, pagerState,dispatchViewModel)
            TabsContent(tabs, pagerState)
        }
    }
}


@Composable
fun Tabs(
    tabs: List<TabItem>,
    pagerState: PagerState,
    dispatchViewModel: DispatchViewModel,
) {
    // The scope is tied to this composable, so a pending scroll is cancelled if the tab row leaves
    // composition.
    val coroutineScop = rememberCoroutineScope()

    // Selection follows `currentTab` rather than the pager directly. The indicator is empty, so
    // the selected tab is shown only by the blue title and badge colours.
    TabRow(
        selectedTabIndex = currentTab.intValue,
        containerColor = white,
        contentColor = white,
        indicator = {  },
        tabs = {

            tabs.forEachIndexed { index, item ->

                val isSelected = currentTab.intValue == index

                LeadingIconTab(
                    selected = isSelected,
                    onClick = {
                        coroutineScop.launch {
                            // `scrollToPage` jumps without animation and suspends. `currentTab` is
                            // set only after the scroll finishes, when `currentPage` equals
                            // `index`. The clearing checks below run at once, before the scroll
                            // completes.
                            pagerState.scrollToPage(index)
                            currentTab.intValue = pagerState.currentPage
                        }
                        if (index == 1 || index == 2) {
                            // Choosing delivery or return drops any pickup items that were
                            // selected.
                            pickupListsSelected.removeAll(pickupListsSelected.toSet())
                        }
                        if (index == 0 || index ==2){
                            // Choosing pickup or return resets the delivery selection to zero,
                            // while choosing delivery keeps it.
                            deliverySelected.value = BigInteger.ZERO
                        }
                    },
                    icon = { },
                    text = {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = item.title,
                                style = MaterialTheme.typography.labelMedium,
                                color = if (isSelected) blue_2F52E0 else grey2
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                            // The badge appears only for a non-empty list. For example, four
                            // pickup items show "4" beside the title, and an empty list leaves
                            // just the title and the 10dp spacer.
                            when (index) {
                                0 -> {
                                    if (dispatchViewModel.pickupLists.value.isNotEmpty()) {
                                        textValueTab(
                                            dispatchViewModel.pickupLists.value.size.toString(),
                                            isSelected
                                        )
                                    }
                                }
                                1 -> {
                                    if (dispatchViewModel.deliverList.value.isNotEmpty()) {
                                        textValueTab(
                                            dispatchViewModel.deliverList.value.size.toString(),
                                            isSelected
                                        )
                                    }
                                }
                                2 -> {
                                    if (dispatchViewModel.returnLists.value.isNotEmpty()) {
                                        textValueTab(
                                            dispatchViewModel.returnLists.value.size.toString(),
                                            isSelected
                                        )
                                    }
                                }
                            }
                        }
                    },
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(white)
                )
            }
        }
    )
}


@ExperimentalFoundationApi
@Composable
fun TabsContent(tabs: List<TabItem>, pagerState: PagerState) {

    HorizontalPager(
        state = pagerState,
        Modifier
            .fillMaxSize()
            .background(Color.White),
        beyondViewportPageCount = 3,
        key = { tabs[it].title }
    ) {

        tabs[it].screen()
        // Runs whenever a page composes and keeps `currentTab` aligned with the pager after a
        // swipe. Because all pages stay composed, any of them may perform this write.
        currentTab.intValue = pagerState.currentPage
    }

}


@Composable
fun textValueTab(
    size: String,
    isSelected: Boolean
) {
    // The 50dp radius is larger than half of the 20dp badge, so the clip makes the badge round.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(50.dp))
    ) {
        // The fixed 20dp size centres counts of one or two digits. Colours switch with
        // `isSelected` to match the title.
        Text(
            text = size,
            modifier = Modifier
                .size(20.dp)
                .background(if (isSelected) blue_C1CCF6 else grey0),
            style = MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.Center,
            color = if (isSelected) blue_2F52E0 else grey2

        )
    }

}
