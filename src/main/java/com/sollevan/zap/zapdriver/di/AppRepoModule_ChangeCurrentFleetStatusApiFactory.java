/*
 * Yields a ChangeCurrentFleetStatusRepository by handing an AppServiceApi, read from the stored
 * provider, to the module's ChangeCurrentFleetStatusApi method. The static method of the same name
 * does the work and can be called directly when an AppServiceApi is already in hand. create and
 * the constructor only store the module and provider, and no result is cached between calls.
 */
package com.sollevan.zap.zapdriver.di;

import com.sollevan.zap.zapdriver.data.remote.AppServiceApi;
import com.sollevan.zap.zapdriver.domain.repository.ChangeCurrentFleetStatusRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppRepoModule_ChangeCurrentFleetStatusApiFactory implements Provider {
    private final Provider appProvider;
    private final AppRepoModule module;

    public AppRepoModule_ChangeCurrentFleetStatusApiFactory(AppRepoModule appRepoModule, Provider appProvider) {
        this.module = appRepoModule;
        this.appProvider = appProvider;
    }

    public static ChangeCurrentFleetStatusRepository ChangeCurrentFleetStatusApi(AppRepoModule appRepoModule, AppServiceApi appServiceApi) {
        ChangeCurrentFleetStatusRepository ChangeCurrentFleetStatusApi = appRepoModule.ChangeCurrentFleetStatusApi(appServiceApi);
        // Throws NullPointerException when the module method returns null, so a null repository
        // never reaches the caller.
        Preconditions.checkNotNullFromProvides(ChangeCurrentFleetStatusApi);
        return ChangeCurrentFleetStatusApi;
    }

    public static AppRepoModule_ChangeCurrentFleetStatusApiFactory create(AppRepoModule appRepoModule, Provider appProvider) {
        return new AppRepoModule_ChangeCurrentFleetStatusApiFactory(appRepoModule, appProvider);
    }

    @Override
    public ChangeCurrentFleetStatusRepository get() {
        // Each call reads the provider again and runs the module method again.
        return ChangeCurrentFleetStatusApi(this.module, (AppServiceApi) this.appProvider.get());
    }
}
