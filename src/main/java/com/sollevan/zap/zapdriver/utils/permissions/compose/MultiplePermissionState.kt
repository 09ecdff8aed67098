package com.sollevan.zap.zapdriver.utils.permissions.compose

/**
 * Where a set of runtime permissions stands: which are granted, which are not, and which of the
 * denied ones the system would explain with a rationale before asking again.
 */
data class MultiplePermissionState(
    val grantedPermissions: List<String>,
    val deniedPermissions: List<String>,
    val permissionsRequiringRationale: List<String>,
) {
    val allGranted: Boolean
        get() = deniedPermissions.isEmpty()
}
