/*
 * Supplies the repository interfaces to Hilt's singleton component by building each implementation
 * around the Retrofit service it needs, chosen by qualifier annotation. Dagger keys each binding
 * on the return type, so the capitalized function names do not matter. None of these providers is
 * scoped, so every injection point gets a new repository instance.
 */
package com.sollevan.zap.zapdriver.di

import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.data.remote.IDPServiceApi
import com.sollevan.zap.zapdriver.data.remote.UMServiceApi
import com.sollevan.zap.zapdriver.data.repository.ChangeCurrentFleetStatusRepositoryImpl
import com.sollevan.zap.zapdriver.data.repository.ClientInfoImpl
import com.sollevan.zap.zapdriver.data.repository.DispatchDetailsRepositoryImpl
import com.sollevan.zap.zapdriver.data.repository.DriverInfoRepositoryImpl
import com.sollevan.zap.zapdriver.data.repository.LoginRepositoryImpl
import com.sollevan.zap.zapdriver.data.repository.PasswordRepositoryImpl
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.di.networkmodule.IDPService
import com.sollevan.zap.zapdriver.di.networkmodule.UMService
import com.sollevan.zap.zapdriver.domain.repository.ChangeCurrentFleetStatusRepository
import com.sollevan.zap.zapdriver.domain.repository.ClientInfoRepository
import com.sollevan.zap.zapdriver.domain.repository.DispatchDetailsRepository
import com.sollevan.zap.zapdriver.domain.repository.DriverInfoRepository
import com.sollevan.zap.zapdriver.domain.repository.LoginRepository
import com.sollevan.zap.zapdriver.domain.repository.PasswordRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module()
@InstallIn(SingletonComponent::class)
internal class AppRepoModule {

    /**
     * Login is the only repository here that needs two services, the IDP and UM APIs, passed in
     * that order.
     */
    @Provides
    fun LoginRepositoryApi(
        @IDPService idp: IDPServiceApi,
        @UMService um: UMServiceApi
    ): LoginRepository {
        return LoginRepositoryImpl(idp, um)
    }

    @Provides
    fun DispatchDetailsRepositoryApi(@AppService app: AppServiceApi): DispatchDetailsRepository {
        return DispatchDetailsRepositoryImpl(app)
    }

    /**
     * Password operations go through the UM service, not the app service.
     */
    @Provides
    fun ChangePassRepositoryApi(@UMService um: UMServiceApi): PasswordRepository {
        return PasswordRepositoryImpl(um)
    }

    @Provides
    fun ChangeCurrentFleetStatusApi(@AppService app: AppServiceApi): ChangeCurrentFleetStatusRepository{
        return ChangeCurrentFleetStatusRepositoryImpl(app)
    }

    @Provides
    fun DriverInfoRepositoryApi(@AppService app: AppServiceApi) : DriverInfoRepository{
        return DriverInfoRepositoryImpl(app)
    }

    /**
     * Returns ClientInfoImpl under the ClientInfoRepository interface, so a request for the
     * concrete class does not match this binding.
     */
    @Provides
    fun ClientInfoRepositoryApi(@AppService app: AppServiceApi) : ClientInfoRepository{
        return ClientInfoImpl(app)
    }
}
