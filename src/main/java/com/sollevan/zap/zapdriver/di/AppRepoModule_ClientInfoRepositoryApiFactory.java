/*
 * Produces a ClientInfoRepository by feeding an AppServiceApi into the module's
 * ClientInfoRepositoryApi method. get() resolves the api from appProvider on each call and
 * delegates to the static method, which also serves callers that already hold both arguments. The
 * module and provider are fixed at construction and no result is cached.
 */
package com.sollevan.zap.zapdriver.di;

import com.sollevan.zap.zapdriver.data.remote.AppServiceApi;
import com.sollevan.zap.zapdriver.domain.repository.ClientInfoRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppRepoModule_ClientInfoRepositoryApiFactory implements Provider {
    private final Provider appProvider;
    private final AppRepoModule module;

    public AppRepoModule_ClientInfoRepositoryApiFactory(AppRepoModule appRepoModule, Provider appProvider) {
        this.module = appRepoModule;
        this.appProvider = appProvider;
    }

    public static ClientInfoRepository ClientInfoRepositoryApi(AppRepoModule appRepoModule, AppServiceApi appServiceApi) {
        ClientInfoRepository ClientInfoRepositoryApi = appRepoModule.ClientInfoRepositoryApi(appServiceApi);
        // Rejects a null module result with NullPointerException, so get() never returns null.
        Preconditions.checkNotNullFromProvides(ClientInfoRepositoryApi);
        return ClientInfoRepositoryApi;
    }

    public static AppRepoModule_ClientInfoRepositoryApiFactory create(AppRepoModule appRepoModule, Provider appProvider) {
        return new AppRepoModule_ClientInfoRepositoryApiFactory(appRepoModule, appProvider);
    }

    @Override
    public ClientInfoRepository get() {
        // The cast relies on appProvider yielding an AppServiceApi; another type throws
        // ClassCastException.
        return ClientInfoRepositoryApi(this.module, (AppServiceApi) this.appProvider.get());
    }
}
