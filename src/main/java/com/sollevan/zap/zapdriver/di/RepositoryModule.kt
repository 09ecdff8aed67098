/*
 * Declares an abstract Hilt module in the singleton component that has no bindings.
 */
package com.sollevan.zap.zapdriver.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module()
@InstallIn(SingletonComponent::class)
internal abstract class RepositoryModule {

}
