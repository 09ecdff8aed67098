/*
 * Declares the root-level navigation destinations as singleton objects, each carrying one route
 * string. The route is the key a destination is registered and navigated under. Two objects
 * sharing a string would resolve to the same screen, and editing a string here changes which key
 * every caller reaches through that object.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen

/**
 * Each route is a bare name with no argument placeholders, so none of these destinations takes
 * parameters through its route.
 */
sealed class RootScreen(val route: String) {
    object PermissionDialogScreen : RootScreen("permission_dialog_screen")
    object LoginScreen : RootScreen("login_screen")
    object OTPLoginScreen : RootScreen("otp_login_screen")
    object CaptchaCodeScreen : RootScreen("captcha_code_screen")
    object EnterPasswordScreen : RootScreen("enter_password_screen")
    object EnterWithMobileNumberScreen : RootScreen("enter_with_mobile_numberr_screen")
    object StepAuthenticateScreen : RootScreen("step_authenticate_screen")
    object CodeDialogScreen : RootScreen("code_dialogScreen")
    object ResetPasswordScreen : RootScreen("reset_password_screen")
    object OTPRegisterScreen : RootScreen("otp_register_screen")
    object OnlineRegisterScreen : RootScreen("online_register_screen")
    object OfflineRegisterScreen : RootScreen("offline_register_screen")


    object StepperRegisterScreen : RootScreen("stepper_register_screen")
    object StepPreRegisterScreen : RootScreen("step_pre_register_screen")
    object StepRegisterInformationScreen : RootScreen("step_register_information_screen")
    object SelectZoneScreen : RootScreen("select_zone_screen")
    object PolylinePage : RootScreen("polyline_page")
    object ChangePasswordScreen : RootScreen("change_password_screen")
    object VideoCaptureScreen : RootScreen("video_capture_screen")
    object VideoPreviewScreen : RootScreen("video_preview_screen")
    object SuccessScreen : RootScreen("success_screen")
    /**
     * The route text does not follow the object name, so searching for the route string will not
     * find ImageCameraScreen.
     */
    object ImageCameraScreen : RootScreen("video_camera_screen")
    object SplashScreen : RootScreen("splash_screen")
    object DateScreen : RootScreen("date_screen")
    object ListAndAddInbanScreen : RootScreen("list_and_add_inban_screen")
    object DeliveryReasonScreen : RootScreen("delivery_reasonScreen")
    object InformationInbanScreen : RootScreen("information_inban_screen")
    object ReportDetailsScreen : RootScreen("report_details_screen")
    object PosDetailScreen : RootScreen("pos_detail_screen")
    /**
     * Shares its name with BottomBarScreen.BroadCastScreen but has a different route, so
     * references must say which sealed class they mean.
     */
    object BroadCastScreen : RootScreen("broad_cast_screen")
    object ShiftAndPolygonScreen : RootScreen("shift_and_polygonScreen")
    object RememberPosAndGetMoneyScreen : RootScreen("desc_dialog_screen")
    object DispatchDetailsScreen : RootScreen("dispatch_details_screen")
    /**
     * BottomBarScreen.ShiftAndPolygonScreenNew has the same name but the route shift, so the two
     * lead to different destinations.
     */
    object ShiftAndPolygonScreenNew : RootScreen("shift_polygon_screennew")
    object YourWalletScreen : RootScreen("your_wallet_screen")
    object CheckStatusScreen : RootScreen("check_status_screen")
    /**
     * The route begins with a space that is part of the key, so any hand-typed copy must include
     * it.
     */
    object PersonalInformationScreen : RootScreen(" personal_information_screen")
    object BottomSheet : RootScreen("bottom_sheet")
    object PaymentReceiptScreen : RootScreen("payment_receipt_screen")
    object AddIbanScreen : RootScreen("add_inban_screen")
    object CashOutScreen : RootScreen("cash_out_screen")
    object SearchScreen : RootScreen("search_screen")




}
