package com.sollevan.zap.zapdriver.di;

import com.sollevan.zap.zapdriver.data.remote.AppServiceApi;
import com.sollevan.zap.zapdriver.domain.repository.ChangeCurrentFleetStatusRepository;
import com.microsoft.clarity.ge.t;
import com.microsoft.clarity.kd.a;

/**
 * Supplies a ChangeCurrentFleetStatusRepository by delegating to AppRepoModule. Whether callers
 * get a new or a shared repository is decided there, not here.
 */
public final class AppRepoModule_ChangeCurrentFleetStatusApiFactory implements a {
    private final a appProvider;
    private final AppRepoModule module;

    public AppRepoModule_ChangeCurrentFleetStatusApiFactory(AppRepoModule appRepoModule, a appProvider) {
        this.module = appRepoModule;
        this.appProvider = appProvider;
    }

    /**
     * This can be called without a factory instance. The result is whatever AppRepoModule returns
     * for the given AppServiceApi.
     */
    public static ChangeCurrentFleetStatusRepository ChangeCurrentFleetStatusApi(AppRepoModule appRepoModule, AppServiceApi appServiceApi) {
        ChangeCurrentFleetStatusRepository ChangeCurrentFleetStatusApi = appRepoModule.ChangeCurrentFleetStatusApi(appServiceApi);
        t.f0(ChangeCurrentFleetStatusApi);
        return ChangeCurrentFleetStatusApi;
    }

    public static AppRepoModule_ChangeCurrentFleetStatusApiFactory create(AppRepoModule appRepoModule, a appProvider) {
        return new AppRepoModule_ChangeCurrentFleetStatusApiFactory(appRepoModule, appProvider);
    }

    @Override // com.microsoft.clarity.kd.a
    public ChangeCurrentFleetStatusRepository get() {
        // appProvider is queried on every call, and its value must be an AppServiceApi or the cast
        // throws.
        return ChangeCurrentFleetStatusApi(this.module, (AppServiceApi) this.appProvider.get());
    }
}
