/*
 * Produces a LoginUC from a LoginRepositoryImpl through the shared UseCasesModule.INSTANCE. get()
 * fetches the concrete repository from its provider on every call and delegates to the static
 * provideLoginUseCase, which rejects a null use case. No result is cached.
 */
package com.sollevan.zap.zapdriver.di;

import com.sollevan.zap.zapdriver.data.repository.LoginRepositoryImpl;
import com.sollevan.zap.zapdriver.domain.usecase.LoginUC;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCasesModule_ProvideLoginUseCaseFactory implements Provider {
    private final Provider loginRepositoryImplProvider;

    public UseCasesModule_ProvideLoginUseCaseFactory(Provider loginRepositoryImplProvider) {
        this.loginRepositoryImplProvider = loginRepositoryImplProvider;
    }

    public static UseCasesModule_ProvideLoginUseCaseFactory create(Provider loginRepositoryImplProvider) {
        return new UseCasesModule_ProvideLoginUseCaseFactory(loginRepositoryImplProvider);
    }

    public static LoginUC provideLoginUseCase(LoginRepositoryImpl loginRepositoryImpl) {
        LoginUC provideLoginUseCase = UseCasesModule.INSTANCE.provideLoginUseCase(loginRepositoryImpl);
        Preconditions.checkNotNullFromProvides(provideLoginUseCase);
        // NullPointerException here when the module returns null.
        return provideLoginUseCase;
    }

    @Override
    public LoginUC get() {
        // The provider must yield a LoginRepositoryImpl itself, not just any LoginRepository, or
        // the cast throws ClassCastException.
        return provideLoginUseCase((LoginRepositoryImpl) this.loginRepositoryImplProvider.get());
    }
}
