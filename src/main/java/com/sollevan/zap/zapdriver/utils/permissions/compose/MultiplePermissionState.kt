package com.sollevan.zap.zapdriver.utils.permissions.compose

/**
 * Where a set of runtime permissions stands: which are not granted, and which of those the system
 * would explain with a rationale before asking again.
 */
data class MultiplePermissionState(
    val deniedPermissions: List<String>,
    val permissionsRequiringRationale: List<String>,
) {
    val allGranted: Boolean
        get() = deniedPermissions.isEmpty()
}
