/*
 * Builds the login and fleet-status use cases for the singleton component, each around its
 * repository. Both providers ask for the concrete implementation classes, not the interfaces that
 * AppRepoModule provides. Hilt must therefore construct those classes itself rather than reuse the
 * interface bindings.
 */
package com.sollevan.zap.zapdriver.di

import com.sollevan.zap.zapdriver.data.repository.ChangeCurrentFleetStatusRepositoryImpl
import com.sollevan.zap.zapdriver.data.repository.LoginRepositoryImpl
import com.sollevan.zap.zapdriver.domain.usecase.ChangeCurrentFleetStatusUC
import com.sollevan.zap.zapdriver.domain.usecase.LoginUC

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module()
@InstallIn(SingletonComponent::class)
internal object UseCasesModule {

    @Provides
    fun provideLoginUseCase(loginRepositoryImpl: LoginRepositoryImpl): LoginUC {
        return LoginUC(loginRepositoryImpl)
    }

    @Provides
    fun provideChangeCurrentFleetStatusUC(changeCurrentFleetStatusRepositoryImpl: ChangeCurrentFleetStatusRepositoryImpl): ChangeCurrentFleetStatusUC{
        return ChangeCurrentFleetStatusUC(changeCurrentFleetStatusRepositoryImpl)
    }
}
