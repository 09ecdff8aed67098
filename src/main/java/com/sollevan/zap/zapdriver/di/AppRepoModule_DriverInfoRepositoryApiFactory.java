/*
 * Yields a DriverInfoRepository by passing an AppServiceApi, obtained from appProvider, to the
 * module's DriverInfoRepositoryApi method. The static method holds the logic and the null check;
 * get() only resolves its argument and delegates. No value is stored between calls, so every get()
 * repeats both steps.
 */
package com.sollevan.zap.zapdriver.di;

import com.sollevan.zap.zapdriver.data.remote.AppServiceApi;
import com.sollevan.zap.zapdriver.domain.repository.DriverInfoRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppRepoModule_DriverInfoRepositoryApiFactory implements Provider {
    private final Provider appProvider;
    private final AppRepoModule module;

    public AppRepoModule_DriverInfoRepositoryApiFactory(AppRepoModule appRepoModule, Provider appProvider) {
        this.module = appRepoModule;
        this.appProvider = appProvider;
    }

    public static DriverInfoRepository DriverInfoRepositoryApi(AppRepoModule appRepoModule, AppServiceApi appServiceApi) {
        DriverInfoRepository DriverInfoRepositoryApi = appRepoModule.DriverInfoRepositoryApi(appServiceApi);
        // NullPointerException here when the module method returns null.
        Preconditions.checkNotNullFromProvides(DriverInfoRepositoryApi);
        return DriverInfoRepositoryApi;
    }

    public static AppRepoModule_DriverInfoRepositoryApiFactory create(AppRepoModule appRepoModule, Provider appProvider) {
        return new AppRepoModule_DriverInfoRepositoryApiFactory(appRepoModule, appProvider);
    }

    @Override
    public DriverInfoRepository get() {
        // appProvider must yield an AppServiceApi, or the cast throws ClassCastException.
        return DriverInfoRepositoryApi(this.module, (AppServiceApi) this.appProvider.get());
    }
}
