/*
 * Gives Hilt's singleton component the Android and Play services objects that the location and
 * notification code needs, and assembles the fused location provider from them. The providers are
 * unscoped, so each injection builds a new object. The FusedAndroidLocationProvider made by the
 * last method gets its LocationManager and FusedLocationProviderClient from the providers above
 * it.
 */
package com.sollevan.zap.zapdriver.di

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.location.LocationManager

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.location.location_provider.FusedAndroidLocationProvider
import com.sollevan.zap.zapdriver.data.location.notification.LocationNotification
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object ApplicationModule {

    /**
     * The !! turns a null system service into a NullPointerException at injection time.
     */
    @Provides
    fun provideLocationManager(application: Application): LocationManager {
        return application.getSystemService(LocationManager::class.java)!!
    }

    @Provides
    fun provideFusedLocationProviderClient(application: Application): FusedLocationProviderClient {
        val locationProviderClient = LocationServices.getFusedLocationProviderClient(application)
        return locationProviderClient
    }

    @Provides
    fun provideNotificationManager(application: Application): NotificationManager {
        return application.getSystemService(NotificationManager::class.java)!!
    }

    /**
     * The constants are in seconds and are multiplied by 1000 to get milliseconds; for example, a
     * period of 5 gives a 5000 ms interval. Updates are also held back until the device has moved
     * the minimum distance in meters, and they may be batched up to the maximum delay.
     */
    @Provides
    fun provideLocationRequest(application: Application): LocationRequest{
        return LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, Constants.timePeriod.toLong() * 1000).setMinUpdateDistanceMeters(Constants.distance.toFloat()).setMaxUpdateDelayMillis(Constants.minimumTimeOfSendingLocationSeconds.toLong() * 1000).build()
    }

    @Provides
    fun provideLocationNotification(application: Application, notificationManager: NotificationManager): LocationNotification {
        return LocationNotification(application,notificationManager)
    }

    /**
     * The cast throws ClassCastException if the application context is not a ZapApp.
     */
    @Provides
    fun provideApplication(@ApplicationContext app: Context)  = app as ZapApp

    @Provides
    fun fusedAndroidLocationProvider(application: Application,locationManager: LocationManager,fusedLocationProviderClient: FusedLocationProviderClient): FusedAndroidLocationProvider {
        return FusedAndroidLocationProvider(application,locationManager,fusedLocationProviderClient)
    }
}
