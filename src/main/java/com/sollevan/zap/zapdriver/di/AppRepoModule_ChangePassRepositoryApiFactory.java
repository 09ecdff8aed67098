/*
 * Builds a PasswordRepository from a UMServiceApi by calling the module's ChangePassRepositoryApi
 * method. get() fetches the UMServiceApi from umProvider and delegates to the static method, which
 * callers can also use directly with their own module and api. Nothing is cached, so every get()
 * repeats the lookup and the module call.
 */
package com.sollevan.zap.zapdriver.di;

import com.sollevan.zap.zapdriver.data.remote.UMServiceApi;
import com.sollevan.zap.zapdriver.domain.repository.PasswordRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppRepoModule_ChangePassRepositoryApiFactory implements Provider {
    private final AppRepoModule module;
    private final Provider umProvider;

    public AppRepoModule_ChangePassRepositoryApiFactory(AppRepoModule appRepoModule, Provider umProvider) {
        this.module = appRepoModule;
        this.umProvider = umProvider;
    }

    public static PasswordRepository ChangePassRepositoryApi(AppRepoModule appRepoModule, UMServiceApi uMServiceApi) {
        PasswordRepository ChangePassRepositoryApi = appRepoModule.ChangePassRepositoryApi(uMServiceApi);
        // A null from the module method stops here with NullPointerException.
        Preconditions.checkNotNullFromProvides(ChangePassRepositoryApi);
        return ChangePassRepositoryApi;
    }

    public static AppRepoModule_ChangePassRepositoryApiFactory create(AppRepoModule appRepoModule, Provider umProvider) {
        return new AppRepoModule_ChangePassRepositoryApiFactory(appRepoModule, umProvider);
    }

    @Override
    public PasswordRepository get() {
        // Throws ClassCastException if umProvider yields something other than a UMServiceApi.
        return ChangePassRepositoryApi(this.module, (UMServiceApi) this.umProvider.get());
    }
}
