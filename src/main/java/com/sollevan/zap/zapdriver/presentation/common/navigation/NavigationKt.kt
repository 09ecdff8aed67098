/*
 * Builds the app's whole navigation graph as one NavHost, registering a route string for each
 * screen and mapping it to a *Destination factory. Each factory's result is invoked with the
 * composable's scope and back stack entry. View models arrive already created from the caller and
 * are handed to many routes, so screens sharing a model share its state. dispatchViewModel, for
 * example, reaches ten destinations, and the ShiftStatus and BroadCast routes receive the same
 * four models. Routes ending in "/{name}" placeholders only match paths that supply every segment
 * in the same order, so callers must build paths in that shape.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.main.ClientInfoViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.ChangeFleetStatusViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.ProfileViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.ShiftListViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status.SelectionShiftViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonViewModelNew
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword.ChangePasswordViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon.ShiftPolygonViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.CashOutViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.IbanViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.WalletViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.CreateShipmentViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.ReportViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.SearchByVendorCodeViewModel
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel

/**
 * Takes the controller that drives navigation, the route to show first, and every view model the
 * screens need. startDestination should equal one of the route strings registered below exactly; a
 * pattern with placeholders would need its arguments too. This function creates no view models
 * itself, so their lifetime is whatever the caller gives them.
 */
@ExperimentalComposeUiApi
@ExperimentalFoundationApi
@ExperimentalAnimationApi
@Composable
fun Navigation(
   navController: NavHostController,
   startDestination: String,
   changePassViewModel: ChangePasswordViewModel,
   reportViewModel: ReportViewModel,
   clientInfoViewModel: ClientInfoViewModel,
   changeFleetStatusViewModel: ChangeFleetStatusViewModel,
   dispatchViewModel: DispatchViewModel,
   broadcastViewModel: BroadCastViewModel,
   createShipmentViewModel: CreateShipmentViewModel,
   searchByVendorCodeViewModel: SearchByVendorCodeViewModel,
   shiftPolygonViewModel: ShiftPolygonViewModel,
   shiftPolygonViewModelnew: ShiftPolygonViewModelNew,
   cashOutViewModel: CashOutViewModel,
   profileViewModel: ProfileViewModel,
   ibanViewModel: IbanViewModel,
   walletViewModel: WalletViewModel,
   mainViewModel: MainViewModel,
   selectionShiftViewModel: SelectionShiftViewModel,
   shiftListViewModel: ShiftListViewModel
) {
   // Forward navigation slides the new screen in toward the Right direction over 100 ms, while the
   // outgoing screen gets ExitTransition.None and vanishes without animating. Going back uses the
   // EnterSlideRight and NoExit transitions instead of these lambdas.
   NavHost(
      navController = navController,
      startDestination = startDestination,
      enterTransition = {
         slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(100))
      },
      exitTransition = {
         ExitTransition.None

      },
      popEnterTransition = EnterSlideRight,
      popExitTransition = NoExit
   ) {
      // Every content lambda follows one pattern: it builds a Destination with its dependencies,
      // then calls the result with this (the animated content scope) and it (the
      // NavBackStackEntry). The destination can therefore read route arguments from the entry.
      composable(
         route = RootScreen.PosDetailScreen.route,
         content = { PosDetailDestination(
            navController = navController,
            dispatchViewModel = dispatchViewModel
         )(this, it) }
      )

      // No navArgument list is given, so {id} is matched as a string path segment. A caller
      // navigates with the base route plus "/" plus the id, for example ".../42".
      composable(
         route = RootScreen.ReportDetailsScreen.route + "/{id}",
         content = { ReportDetailsDestination(
            dispatchViewModel = dispatchViewModel,
            navController = navController
         )(this, it) }
      )

      // The {name} segment is the only argument. Four view models are passed in, so search results
      // or selections stored in them stay visible to the report and shipment screens that hold the
      // same instances.
      composable(
         route = RootScreen.SearchScreen.route + "/{name}",
         content = { SearchDestination(
            createShipmentViewModel = createShipmentViewModel,
            searchByVendorCodeViewModel = searchByVendorCodeViewModel,
            reportViewModel = reportViewModel,
            clientInfoViewModel = clientInfoViewModel,
            navController = navController
         )(this, it) }

      )

      // Twelve string placeholders must be filled in exactly this order, from id through index. A
      // path with fewer segments, an empty segment, or a value containing "/" shifts or breaks the
      // match and the route is not found. Booleans and numbers such as isConfirmed or index arrive
      // as strings.
      composable(
         route = RootScreen.DispatchDetailsScreen.route + "/{id}/{type}/{isUnsettled}/{pickupPointEstimatedArrivalTimeStr}/{pickupEstimatedOperationTimeSeconds}/{deliveryPointEstimatedArrivalTimeStr}/{deliveryEstimatedOperationTimeSeconds}/{deliveryDeadLineTimeStr}/{isConfirmed}/{vendorParcelCode}/{statusId}/{index}",
         content = { DispatchDetailsDestination(
            navController = navController,
            dispatchViewModel = dispatchViewModel
         )(this, it) }
      )

      // This route and the "New" one below are separate destinations with separate view models.
      // Navigating to one does not update the other's state.
      composable(
         route = RootScreen.ShiftAndPolygonScreen.route,
         content = { ShiftAndPolygonDestination(
            shiftPolygonViewModel = shiftPolygonViewModel,
            navController = navController
         )(this, it) }
      )
      // Unlike the older shift screen, this one also receives mainViewModel, so it can read or
      // change state owned by the main screen.
      composable(
         route = RootScreen.ShiftAndPolygonScreenNew.route,
         content = { ShiftAndPolygonNewDestination(
            shiftPolygonViewModelNew = shiftPolygonViewModelnew,
            navController = navController,
            mainViewModel = mainViewModel
         )(this, it) }
      )

      // The single {type} segment is the only input beyond dispatchViewModel. Callers append "/"
      // plus the type value.
      composable(
         route = RootScreen.CodeDialogScreen.route + "/{type}",
         content = { CodeDialogDestination(
            navController = navController,
            dispatchViewModel = dispatchViewModel
         )(this, it) }
      )

      // Takes only the controller, so anything it shows must come from its own state or from
      // navigation.
      composable(
         route = RootScreen.RememberPosAndGetMoneyScreen.route,
         content = { RememberPosAndGetMoneyDestination(navController = navController)(this, it) }
      )

      // Arguments are ordered id, statusId, type, which differs from the order used by the
      // dispatch details route. Paths built for one do not fit the other.
      composable(
         route = RootScreen.DeliveryReasonScreen.route + "/{id}/{statusId}/{type}",
         content = { DeliveryReasonDestination(
            dispatchViewModel = dispatchViewModel,
            navController = navController
         )(this, it) }
      )
      // Has no arguments and no view model; it receives only the controller.
      composable(
         route = RootScreen.CheckStatusScreen.route,
         content = { CheckStatusDestination(navController = navController)(this, it) }
      )

      // The password view model is passed in from outside, so its form state outlives this back
      // stack entry.
      composable(
         route = RootScreen.ChangePasswordScreen.route,
         content = { ChangePasswordDestination(
            changePassViewModel = changePassViewModel,
            navController = navController
         )(this, it) }
      )

      // The placeholder itself is called "route", so the destination reads an argument named route
      // from the entry.
      composable(
         route = RootScreen.AddIbanScreen.route + "/{route}",
         content = { AddIbanDestination(navController = navController)(this, it) }
      )

      // Has no arguments and no view model; it receives only the controller.
      composable(
         route = RootScreen.InformationInbanScreen.route,
         content = { InformationIbanDestination(navController = navController)(this, it) }
      )

      // Also takes a {route} segment, and shares cashOutViewModel with the wallet and cash-out
      // screens.
      composable(
         route = RootScreen.ListAndAddInbanScreen.route + "/{route}",
         content = { ListAndAddIbanDestination(
            navController = navController,
            cashOutViewModel = cashOutViewModel
         )(this, it) }
      )

      // Gets the same cashOutViewModel and profileViewModel instances as the cash-out screen. Data
      // loaded here is already present when the user moves on to cash out.
      composable(
         route = RootScreen.YourWalletScreen.route,
         content = { YourWalletDestination(
            navController = navController,
            walletViewModel = walletViewModel,
            cashOutViewModel = cashOutViewModel,
            profileViewModel = profileViewModel
         )(this, it) }
      )

      // Combines the shared cash-out and profile models with ibanViewModel, which no other route
      // here receives.
      composable(
         route = RootScreen.CashOutScreen.route,
         content = { CashOutDestination(
            navController = navController,
            cashOutViewModel = cashOutViewModel,
            profileViewModel = profileViewModel,
            ibanViewModel = ibanViewModel
         )(this, it) }
      )
      // Takes only the controller, with no arguments in the route.
      composable(
         route = RootScreen.PaymentReceiptScreen.route,
         content = { PaymentReceiptDestination(navController = navController)(this, it) }
      )
      // Content is a prebuilt lambda rather than a Destination factory. It gets no view model or
      // navController from this function.
      composable(
         route = RootScreen.DateScreen.route,
         content = ComposableSingletons.lambda1
      )
      // Like the date route, this uses a prebuilt lambda and takes nothing from the parameters
      // above.
      composable(
         route = RootScreen.BottomSheet.route,
         content = ComposableSingletons.lambda2
      )

      /*
      >> Bottom Bar Screens <<
       */
      // Profile Screen
      composable(
         route = BottomBarScreen.ProfileScreen.route,
         content = { ProfileDestination(
            navController = navController,
            changeFleetStatusViewModel = changeFleetStatusViewModel,
            dispatchViewModel = dispatchViewModel
         )(this, it) }
      )

      // ShiftStatusScreen
      composable(
         route = BottomBarScreen.ShiftStatusScreen.route,
         content = { ShiftStatusDestination(
            broadcastViewModel = broadcastViewModel,
            mainViewModel = mainViewModel,
            selectionShiftViewModel = selectionShiftViewModel,
            shiftPolygonViewModelnew = shiftPolygonViewModelnew,
            dispatchViewModel = dispatchViewModel,
            navController = navController
         )(this, it) }

      )

      // Goods Screen
      composable(
         route = BottomBarScreen.GoodsScreen.route,
         content = { GoodsDestination(
            changeFleetStatusViewModel = changeFleetStatusViewModel,
            clientInfoViewModel = clientInfoViewModel,
            navController = navController,
            dispatchViewModel = dispatchViewModel
         )(this, it) }
      )

      // Report Screen
      composable(
         route = BottomBarScreen.ReportScreen.route,
         content = { ReportDestination(
            reportViewModel = reportViewModel,
            navController = navController,
            dispatchViewModel = dispatchViewModel
         )(this, it) }
      )

      // BroadCast Screen
      composable(
         route = RootScreen.BroadCastScreen.route,
         content = { BroadcastDestination(
            broadcastViewModel = broadcastViewModel,
            mainViewModel = mainViewModel,
            selectionShiftViewModel = selectionShiftViewModel,
            shiftPolygonViewModelnew = shiftPolygonViewModelnew,
            navController = navController
         )(this, it) }
      )

   }

}
