/*
 * Supplies a DispatchDetailsRepository by calling the module's DispatchDetailsRepositoryApi method
 * with an AppServiceApi taken from the stored provider. create and the constructor only keep the
 * module and provider; each get() fetches a fresh api reference and reruns the module method,
 * since this class keeps no result of its own.
 */
package com.sollevan.zap.zapdriver.di;

import com.sollevan.zap.zapdriver.data.remote.AppServiceApi;
import com.sollevan.zap.zapdriver.domain.repository.DispatchDetailsRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppRepoModule_DispatchDetailsRepositoryApiFactory implements Provider {
    private final Provider appProvider;
    private final AppRepoModule module;

    public AppRepoModule_DispatchDetailsRepositoryApiFactory(AppRepoModule appRepoModule, Provider appProvider) {
        this.module = appRepoModule;
        this.appProvider = appProvider;
    }

    public static DispatchDetailsRepository DispatchDetailsRepositoryApi(AppRepoModule appRepoModule, AppServiceApi appServiceApi) {
        DispatchDetailsRepository DispatchDetailsRepositoryApi = appRepoModule.DispatchDetailsRepositoryApi(appServiceApi);
        // Fails with NullPointerException if the module hands back null.
        Preconditions.checkNotNullFromProvides(DispatchDetailsRepositoryApi);
        return DispatchDetailsRepositoryApi;
    }

    public static AppRepoModule_DispatchDetailsRepositoryApiFactory create(AppRepoModule appRepoModule, Provider appProvider) {
        return new AppRepoModule_DispatchDetailsRepositoryApiFactory(appRepoModule, appProvider);
    }

    @Override
    public DispatchDetailsRepository get() {
        // Both the provider lookup and the module call happen again on every get().
        return DispatchDetailsRepositoryApi(this.module, (AppServiceApi) this.appProvider.get());
    }
}
