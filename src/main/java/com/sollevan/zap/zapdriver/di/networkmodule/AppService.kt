/*
 * Qualifier that marks which binding Hilt injects, such as the AppServiceApi in AppRepoModule.
 */
package com.sollevan.zap.zapdriver.di.networkmodule

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppService {}
