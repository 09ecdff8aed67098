/*
 * Builds the app's network graph with Hilt. One StoreData is shared by AuthInterceptor and
 * AuthAuthenticator, and both go into a single OkHttpClient. RetrofitFactory builds every service
 * on that client with its own base URL from Constants. A qualifier annotation tells the services
 * apart. The service providers are unscoped, so each injection builds a new service object on the
 * shared client.
 */
package com.sollevan.zap.zapdriver.di.networkmodule

import android.content.Context
import android.content.SharedPreferences

import com.sollevan.zap.zapdriver.data.local.AppSharedPreferences
import com.sollevan.zap.zapdriver.data.local.StoreData
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.data.remote.DpServiceApi
import com.sollevan.zap.zapdriver.data.remote.IDPServiceApi
import com.sollevan.zap.zapdriver.data.remote.UMServiceApi
import com.sollevan.zap.zapdriver.data.remote.WalletServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.token.AuthAuthenticator
import com.sollevan.zap.zapdriver.di.networkmodule.token.AuthInterceptor
import com.sollevan.zap.zapdriver.utils.constants.Constants

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.OkHttpClient

/**
 * The network graph: one token store, interceptor, authenticator and client for the app, and a
 * Retrofit service per back end, each on its base URL from Constants.
 */
@Module
@InstallIn(SingletonComponent::class)
class ApiServiceModule {

    /**
     * Singleton, so the interceptor and the authenticator read and write the same token store.
     */
    @Provides
    @Singleton
    fun provideTokenManager(@ApplicationContext context: Context): StoreData = StoreData()

    @Provides
    @Singleton
    fun provideAuthInterceptor(tokenManager: StoreData): AuthInterceptor = AuthInterceptor(tokenManager)

    /**
     * Takes the same StoreData instance as the interceptor above.
     */
    @Provides
    @Singleton
    fun provideAuthAuthenticator(tokenManager: StoreData): AuthAuthenticator = AuthAuthenticator(tokenManager)

    /**
     * The interceptor adds the stored access token to every request; the authenticator answers a
     * 401 by refreshing it.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(authInterceptor: AuthInterceptor, authAuthenticator: AuthAuthenticator): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .authenticator(authAuthenticator)
            .build()

    /**
     * Unscoped, so each injection calls getSharedPreferences again. The file is named after the
     * package and opened in private mode.
     */
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * Unscoped like the preferences it wraps, so every injection gets a new wrapper.
     */
    @Provides
    fun provideAppSharedPreferences(sharedPreferences: SharedPreferences): AppSharedPreferences =
        AppSharedPreferences(sharedPreferences)

    @Provides
    @AppService
    fun provideAppService(retrofitFactory: RetrofitFactory, okHttpClient: OkHttpClient): AppServiceApi =
        retrofitFactory.create(Constants.baseUrl(Constants.APP_URL), okHttpClient).build()

    /**
     * The identity service uses the same client as every other service, so its calls also pass
     * through the interceptor and the authenticator.
     */
    @Provides
    @IDPService
    fun provideIDPService(retrofitFactory: RetrofitFactory, okHttpClient: OkHttpClient): IDPServiceApi =
        retrofitFactory.create(Constants.baseUrl(Constants.IDP_URL), okHttpClient).build()

    /**
     * Same pattern as above, with the WALLET_URL base.
     */
    @Provides
    @WalletService
    fun provideWalletService(retrofitFactory: RetrofitFactory, okHttpClient: OkHttpClient): WalletServiceApi =
        retrofitFactory.create(Constants.baseUrl(Constants.WALLET_URL), okHttpClient).build()

    /**
     * Same pattern, with the DP_URL base.
     */
    @Provides
    @DpService
    fun provideDpService(retrofitFactory: RetrofitFactory, okHttpClient: OkHttpClient): DpServiceApi =
        retrofitFactory.create(Constants.baseUrl(Constants.DP_URL), okHttpClient).build()

    /**
     * Same pattern, with the UM_URL base.
     */
    @Provides
    @UMService
    fun provideUMService(retrofitFactory: RetrofitFactory, okHttpClient: OkHttpClient): UMServiceApi =
        retrofitFactory.create(Constants.baseUrl(Constants.UM_URL), okHttpClient).build()
}
