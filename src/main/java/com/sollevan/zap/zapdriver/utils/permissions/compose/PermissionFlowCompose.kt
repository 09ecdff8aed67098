package com.sollevan.zap.zapdriver.utils.permissions.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Counts the answers of every permission request launched here, so each permission state reads
 * the system again after one.
 */
private val permissionRequestResults = mutableIntStateOf(0)

/**
 * Launcher that asks for an array of permissions; when the user answers, every state from
 * rememberMultiplePermissionState is refreshed.
 */
@Composable
fun rememberPermissionFlowRequestLauncher(): ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>> =
    rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        permissionRequestResults.intValue++
    }

/**
 * The state of the given permissions, read again whenever the screen resumes (e.g. back from the
 * system settings) and after each request made with rememberPermissionFlowRequestLauncher.
 */
@Composable
fun rememberMultiplePermissionState(vararg permissions: String): State<MultiplePermissionState> {
    val context = LocalContext.current
    val state = remember(*permissions) { mutableStateOf(readPermissionState(context, permissions)) }
    val requestResults = permissionRequestResults.intValue
    LaunchedEffect(requestResults) { state.value = readPermissionState(context, permissions) }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, *permissions) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) state.value = readPermissionState(context, permissions)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    return state
}

private fun readPermissionState(context: Context, permissions: Array<out String>): MultiplePermissionState {
    val denied = permissions.filter {
        ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
    }
    val activity = context.findActivity()
    val rationale = if (activity == null) emptyList() else denied.filter {
        ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
    }
    return MultiplePermissionState(denied, rationale)
}

private fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
