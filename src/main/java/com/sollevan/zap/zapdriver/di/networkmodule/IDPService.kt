/*
 * Qualifier that selects the IDPServiceApi binding the login repository receives.
 */
package com.sollevan.zap.zapdriver.di.networkmodule

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IDPService
