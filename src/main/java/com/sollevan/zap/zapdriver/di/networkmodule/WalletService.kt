/*
 * Qualifier that selects the WalletServiceApi binding injected into WalletInfoImpl.
 */
package com.sollevan.zap.zapdriver.di.networkmodule

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class WalletService
