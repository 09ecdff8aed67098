/*
 * Qualifier annotation with binary retention that separates Dagger bindings of the same type.
 */
package com.sollevan.zap.zapdriver.di.networkmodule

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FRService {}
