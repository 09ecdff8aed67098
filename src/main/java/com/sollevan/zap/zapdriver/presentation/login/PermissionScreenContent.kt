/*
 * Keeps the courier on a permission screen until every permission chosen for the device's SDK is
 * granted and a non-empty token is stored, then opens MainActivity in a fresh task. The permission
 * array feeds both the watched permission state and the launcher behind the request button, so one
 * list decides what is asked and what counts as granted. A local requested flag, the rationale
 * list and the shared tokenValue together choose between the request button and the settings and
 * exit buttons. exitAccount clears the stored token and the shared session flags, stops the
 * location service if it is running and restarts at LoginActivity; the exit button here calls it.
 */
package com.sollevan.zap.zapdriver.presentation.login

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.location.location_service.LocationService
import com.sollevan.zap.zapdriver.data.location.util.LocationUtil
import com.sollevan.zap.zapdriver.presentation.activity.LoginActivity
import com.sollevan.zap.zapdriver.presentation.activity.MainActivity
import com.sollevan.zap.zapdriver.presentation.activity.dataStore
import com.sollevan.zap.zapdriver.presentation.activity.isFleetOutOfShift
import com.sollevan.zap.zapdriver.presentation.activity.isOnline
import com.sollevan.zap.zapdriver.presentation.activity.tokenValue
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.red_FEF1616
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.composables.ZapCustomButton
import com.sollevan.zap.zapdriver.utils.composables.ZapCustomImage
import com.sollevan.zap.zapdriver.utils.composables.ZapCustomText
import com.sollevan.zap.zapdriver.utils.permissions.compose.rememberMultiplePermissionState
import com.sollevan.zap.zapdriver.utils.permissions.compose.rememberPermissionFlowRequestLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun PermissionScreenContent() {
    // Read once per composition; the thresholds below are compared with this value to pick the
    // permission list.
    val sdk = Build.VERSION.SDK_INT
    val android13 = 33
    val android14 = 34

   // The set grows with the SDK: 34 and above asks for five permissions (location, notifications
   // and the two foreground-service ones), exactly 33 asks for three, and anything below 33 asks
   // only for fine and coarse location. The 23..<33 branch and else give the same array.
   val permissions = when {
   sdk >= android14 -> arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.POST_NOTIFICATIONS,
        Manifest.permission.FOREGROUND_SERVICE,
        Manifest.permission.FOREGROUND_SERVICE_LOCATION,
    )

    sdk == android13 -> arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.POST_NOTIFICATIONS,
    )

    sdk in 23..<android13 -> arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )
    else -> arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )
    }

    // Used only by the request button, which passes it the same array that the state below
    // watches.
    val permissionLauncher =
        rememberPermissionFlowRequestLauncher()
    // The array is spread because the state function takes the permissions as varargs.
    val state = rememberMultiplePermissionState(*permissions)
    // Set once the plain request has been tried here: a permission still denied with no rationale
    // after that was denied for good, and asking again would show nothing.
    val requested = remember { mutableStateOf(false) }

    // This runs as an effect keyed on both conditions, so the launch fires once when they come to
    // hold, not on every recomposition. Both the permissions and a non-empty token are needed
    // before leaving this screen.
    LaunchedEffect(state.value.allGranted, tokenValue.value) {
    // An empty string is treated as having no token, so granted permissions alone never leave this
    // screen.
    if (state.value.allGranted && tokenValue.value != "") {
        ZapApp.context.startActivity(
            Intent(ZapApp.context, MainActivity::class.java).apply {
                // NEW_TASK is needed because the start goes through an application context, not an
                // activity. CLEAR_TASK drops the current task so back does not return to this
                // screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        )
    }
    }

    // The Box lets the text column sit at the top while the button row is aligned to the bottom
    // edge over the same area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
    ) {

        Column(
            modifier = Modifier
                .background(white)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 30.dp,
                    bottom = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
        ) {
            // A full-width row with centred arrangement places the image in the middle
            // horizontally.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                ZapCustomImage(R.drawable.ic_permission_logo_location)
            }
            Spacer(modifier = Modifier.height(15.dp))
            ZapCustomText(
                text = "دسترسی به موقعیت مکانی",
                color = cblack,
                style = MaterialTheme.typography.labelLarge
            )
            Spacer(modifier = Modifier.height(15.dp))
            ZapCustomText(
                text = "دسترسی به مکان‌یاب وجود ندارد. " +
                        "برای ادامه باید اجازه دسترسی به مکان‌یاب را بدهید.",
                color = cblack,
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(modifier = Modifier.height(30.dp))
            ZapCustomText(
                text = "1- وارد تنظیمات‌ مکان‌یاب شوید.",
                color = cblack,
                style = MaterialTheme.typography.labelLarge
            )
            Spacer(modifier = Modifier.height(15.dp))
            ZapCustomText(
                text = "2-گزینه «همیشه مجاز بودن» را برای اپلیکیشن زپ انتخاب کنید.",
                color = cblack,
                style = MaterialTheme.typography.labelLarge
            )
        }
        // SpaceBetween pushes the settings and exit buttons to opposite edges, with a 50dp gap
        // from the bottom. When the single request button shows, it sits at the start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 50.dp
                )
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // If no permission needs a rationale and none was asked for here yet, or there is no
            // token, the plain request button is shown. Otherwise a request has already been
            // denied, so the user is sent to app settings or offered logout instead.
            if ((state.value.permissionsRequiringRationale.isEmpty() && !requested.value) || tokenValue.value == "") {

                // requested is set before the launch, so on the next recomposition the else branch
                // shows, provided a token exists. For example, after a first tap the rationale
                // list is still empty but requested is true, so the settings and exit buttons
                // replace this one. If everything was granted, the effect above navigates away
                // instead.
                ZapCustomButton(
                    text = "اجازه دسترسی",
                    onClick = { requested.value = true; permissionLauncher.launch(permissions) }
                )

            } else {

                // Opens the system app-details page for the package name written in this intent,
                // where the user can change the permissions by hand.
                ZapCustomButton(
                    text = "تنظیمات دسترسی",
                    modifier = Modifier
                        .width(164.dp)
                        .height(48.dp),
                    onClick = {
                        val settingsIntent = Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts(
                                "package",
                                "com.sollevan.zap.zapdriver", null
                            )
                        ).apply {
                            // Added because the start goes through ZapApp.activity with a settings
                            // screen from another app, opening it in its own task.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }

                        ZapApp.activity.startActivity(settingsIntent)
                    }

                )

                // Shown only beside the settings button, so logout is offered once the plain
                // request can no longer help.
                ZapCustomButton(
                    text = "خروج",
                    textColor = white,
                    borderColor = red_FEF1616,
                    color = red_FEF1616,
                    modifier = Modifier
                        .width(164.dp)
                        .height(48.dp),
                    onClick = { exitAccount() }
                )
            }
        }
    }
}

/**
 * Logs the courier out: deletes the stored token, clears the session flags, stops the location
 * service and opens LoginActivity in a fresh task. Used by the exit button here and by the
 * profile's exit-account row.
 */
fun exitAccount() {
    // The scope is created here and is not tied to the composition, so the logout steps keep
    // running after the screen that started them is gone.
    CoroutineScope(Dispatchers.IO).launch {

        try {
            // A failed delete is only printed; the flags below are still reset and navigation
            // still happens.
            dataStore.deleteAccessToken(ZapApp.context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Clearing tokenValue to "" means the permission screen's token check now fails, so its
        // effect can no longer start MainActivity.
        isFleetOutOfShift.value = false
        isOnline.value = false
        tokenValue.value = ""
        // The stop intent is sent only when the service is reported running, and it carries the
        // "actionStop" action along with the stop call.
        if (LocationUtil.isMyServiceRunning(LocationService::class.java)) {
            val locationIntent =
                Intent(ZapApp.activity, LocationService::class.java)
            locationIntent.action = "actionStop"
            ZapApp.activity.stopService(locationIntent)
        }
        // The activity calls below are made on the main thread, after the IO work.
        withContext(Dispatchers.Main) {
            val loginIntent = Intent(
                ZapApp.context,
                LoginActivity::class.java
            ).apply {
                // Together these flags start LoginActivity in a cleared task, so back cannot reach
                // the screens of the logged-out session.
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // Finishes ZapApp.activity and the activities below it in its task that share its
            // affinity, before LoginActivity is started through the application context.
            ActivityCompat.finishAffinity(ZapApp.activity)
            ZapApp.context.startActivity(loginIntent)
        }
    }
}
