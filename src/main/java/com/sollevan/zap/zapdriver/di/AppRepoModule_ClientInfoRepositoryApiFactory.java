package com.sollevan.zap.zapdriver.di;

import com.sollevan.zap.zapdriver.data.remote.AppServiceApi;
import com.sollevan.zap.zapdriver.domain.repository.ClientInfoRepository;
import com.microsoft.clarity.ge.t;
import com.microsoft.clarity.kd.a;

/**
 * Supplies a ClientInfoRepository through AppRepoModule, so any change to how it is built belongs
 * in that module method.
 */
public final class AppRepoModule_ClientInfoRepositoryApiFactory implements a {
    private final a appProvider;
    private final AppRepoModule module;

    public AppRepoModule_ClientInfoRepositoryApiFactory(AppRepoModule appRepoModule, a appProvider) {
        this.module = appRepoModule;
        this.appProvider = appProvider;
    }

    /**
     * This can be called directly with an already resolved AppServiceApi, bypassing appProvider.
     */
    public static ClientInfoRepository ClientInfoRepositoryApi(AppRepoModule appRepoModule, AppServiceApi appServiceApi) {
        ClientInfoRepository ClientInfoRepositoryApi = appRepoModule.ClientInfoRepositoryApi(appServiceApi);
        t.f0(ClientInfoRepositoryApi);
        return ClientInfoRepositoryApi;
    }

    public static AppRepoModule_ClientInfoRepositoryApiFactory create(AppRepoModule appRepoModule, a appProvider) {
        return new AppRepoModule_ClientInfoRepositoryApiFactory(appRepoModule, appProvider);
    }

    @Override // com.microsoft.clarity.kd.a
    public ClientInfoRepository get() {
        // Each call resolves appProvider anew. A value that is not an AppServiceApi throws
        // ClassCastException.
        return ClientInfoRepositoryApi(this.module, (AppServiceApi) this.appProvider.get());
    }
}
