/*
 * Lists the location sources a caller can choose: GPS or fused.
 */
package com.sollevan.zap.zapdriver.utils.common

enum class LocationProvider {
    GPS, FUSED
}
