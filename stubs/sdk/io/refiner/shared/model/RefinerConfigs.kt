// Stand-in for a class of the unserved Refiner SDK, offline: the options given to
// Refiner.initialize, registered in Koin.
package io.refiner.shared.model

data class RefinerConfigs(
    val debugMode: Boolean,
    val statusBarHeight: Int,
)
