/*
 * Builds a LoginRepository from two remote apis, an IDPServiceApi and a UMServiceApi, by calling
 * the module's LoginRepositoryApi method. get() resolves both from their providers and delegates
 * to the static method; the argument order in create, the constructor and the static method must
 * stay aligned with the module method's signature. No result is cached.
 */
package com.sollevan.zap.zapdriver.di;

import com.sollevan.zap.zapdriver.data.remote.IDPServiceApi;
import com.sollevan.zap.zapdriver.data.remote.UMServiceApi;
import com.sollevan.zap.zapdriver.domain.repository.LoginRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppRepoModule_LoginRepositoryApiFactory implements Provider {
    private final Provider idpProvider;
    private final AppRepoModule module;
    private final Provider umProvider;

    public AppRepoModule_LoginRepositoryApiFactory(AppRepoModule appRepoModule, Provider idpProvider, Provider umProvider) {
        this.module = appRepoModule;
        this.idpProvider = idpProvider;
        this.umProvider = umProvider;
    }

    public static LoginRepository LoginRepositoryApi(AppRepoModule appRepoModule, IDPServiceApi iDPServiceApi, UMServiceApi uMServiceApi) {
        LoginRepository LoginRepositoryApi = appRepoModule.LoginRepositoryApi(iDPServiceApi, uMServiceApi);
        Preconditions.checkNotNullFromProvides(LoginRepositoryApi);
        // A null from the module method throws NullPointerException here.
        return LoginRepositoryApi;
    }

    public static AppRepoModule_LoginRepositoryApiFactory create(AppRepoModule appRepoModule, Provider idpProvider, Provider umProvider) {
        return new AppRepoModule_LoginRepositoryApiFactory(appRepoModule, idpProvider, umProvider);
    }

    @Override
    public LoginRepository get() {
        // Java evaluates arguments left to right, so idpProvider is queried before umProvider on
        // each call.
        return LoginRepositoryApi(this.module, (IDPServiceApi) this.idpProvider.get(), (UMServiceApi) this.umProvider.get());
    }
}
