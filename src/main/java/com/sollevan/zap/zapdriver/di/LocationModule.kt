/*
 * Binds the LocationProvider interface to FusedAndroidLocationProvider, so code that asks for
 * LocationProvider receives the instance built by ApplicationModule's fusedAndroidLocationProvider
 * method.
 */
package com.sollevan.zap.zapdriver.di

import com.sollevan.zap.zapdriver.data.location.location_provider.FusedAndroidLocationProvider
import com.sollevan.zap.zapdriver.data.location.location_provider.LocationProvider

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class LocationModule {

    @Binds
    abstract fun  bindLocationProvider(
        androidLocationProvider: FusedAndroidLocationProvider
    ): LocationProvider
}
