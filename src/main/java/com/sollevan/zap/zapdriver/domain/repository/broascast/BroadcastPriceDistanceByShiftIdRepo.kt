package com.sollevan.zap.zapdriver.domain.repository.broascast

/**
 * Declares an interface with no members, so implementing it requires no methods.
 */
interface BroadcastPriceDistanceByShiftIdRepo {
}
