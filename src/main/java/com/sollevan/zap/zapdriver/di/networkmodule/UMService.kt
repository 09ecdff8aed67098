/*
 * Qualifier that selects the UMServiceApi binding used by the login and password repositories.
 */
package com.sollevan.zap.zapdriver.di.networkmodule

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UMService {}
