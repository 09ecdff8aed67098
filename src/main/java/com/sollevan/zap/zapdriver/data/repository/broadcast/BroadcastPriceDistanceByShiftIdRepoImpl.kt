/*
 * Declares an empty class with no constructor parameters, members or supertype.
 */
package com.sollevan.zap.zapdriver.data.repository.broadcast

class BroadcastPriceDistanceByShiftIdRepoImpl
