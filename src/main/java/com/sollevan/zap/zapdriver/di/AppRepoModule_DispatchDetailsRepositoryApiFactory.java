package com.sollevan.zap.zapdriver.di;

import com.sollevan.zap.zapdriver.data.remote.AppServiceApi;
import com.sollevan.zap.zapdriver.domain.repository.DispatchDetailsRepository;
import com.microsoft.clarity.ge.t;
import com.microsoft.clarity.kd.a;

/**
 * Supplies a DispatchDetailsRepository through AppRepoModule. The module instance passed in is the
 * one every get() uses.
 */
public final class AppRepoModule_DispatchDetailsRepositoryApiFactory implements a {
    private final a appProvider;
    private final AppRepoModule module;

    public AppRepoModule_DispatchDetailsRepositoryApiFactory(AppRepoModule appRepoModule, a appProvider) {
        this.module = appRepoModule;
        this.appProvider = appProvider;
    }

    /**
     * This can be called directly with an already resolved AppServiceApi, without building a
     * factory.
     */
    public static DispatchDetailsRepository DispatchDetailsRepositoryApi(AppRepoModule appRepoModule, AppServiceApi appServiceApi) {
        DispatchDetailsRepository DispatchDetailsRepositoryApi = appRepoModule.DispatchDetailsRepositoryApi(appServiceApi);
        t.f0(DispatchDetailsRepositoryApi);
        return DispatchDetailsRepositoryApi;
    }

    public static AppRepoModule_DispatchDetailsRepositoryApiFactory create(AppRepoModule appRepoModule, a appProvider) {
        return new AppRepoModule_DispatchDetailsRepositoryApiFactory(appRepoModule, appProvider);
    }

    @Override // com.microsoft.clarity.kd.a
    public DispatchDetailsRepository get() {
        // appProvider is resolved on each call, and its value must be an AppServiceApi or the cast
        // throws.
        return DispatchDetailsRepositoryApi(this.module, (AppServiceApi) this.appProvider.get());
    }
}
