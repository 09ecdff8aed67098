// Stand-in for a class of the unserved Refiner SDK, offline: what the survey code reads of the
// app and platform. Refiner.initialize registers one in Koin.
package io.refiner.shared

import io.refiner.shared.api.Environment

data class AppInfo(
    val platform: String,
    val osVersion: String,
    val sdkVersion: String,
    val environment: Environment,
)
