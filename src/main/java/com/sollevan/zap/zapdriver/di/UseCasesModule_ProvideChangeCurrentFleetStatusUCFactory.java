/*
 * Supplies a ChangeCurrentFleetStatusUC built by the shared UseCasesModule.INSTANCE from a
 * ChangeCurrentFleetStatusRepositoryImpl. get() fetches the repository from the stored provider
 * and delegates to the static method, which callers can also use directly. The dependency is the
 * concrete Impl class rather than the repository interface, so the wired provider must yield
 * exactly that class or a subclass. No use case is cached, so every get() calls the module again.
 */
package com.sollevan.zap.zapdriver.di;

import com.sollevan.zap.zapdriver.data.repository.ChangeCurrentFleetStatusRepositoryImpl;
import com.sollevan.zap.zapdriver.domain.usecase.ChangeCurrentFleetStatusUC;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCasesModule_ProvideChangeCurrentFleetStatusUCFactory implements Provider {
    private final Provider changeCurrentFleetStatusRepositoryImplProvider;

    public UseCasesModule_ProvideChangeCurrentFleetStatusUCFactory(Provider changeCurrentFleetStatusRepositoryImplProvider) {
        this.changeCurrentFleetStatusRepositoryImplProvider = changeCurrentFleetStatusRepositoryImplProvider;
    }

    public static UseCasesModule_ProvideChangeCurrentFleetStatusUCFactory create(Provider changeCurrentFleetStatusRepositoryImplProvider) {
        return new UseCasesModule_ProvideChangeCurrentFleetStatusUCFactory(changeCurrentFleetStatusRepositoryImplProvider);
    }

    public static ChangeCurrentFleetStatusUC provideChangeCurrentFleetStatusUC(ChangeCurrentFleetStatusRepositoryImpl changeCurrentFleetStatusRepositoryImpl) {
        ChangeCurrentFleetStatusUC provideChangeCurrentFleetStatusUC = UseCasesModule.INSTANCE.provideChangeCurrentFleetStatusUC(changeCurrentFleetStatusRepositoryImpl);
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(provideChangeCurrentFleetStatusUC);
        return provideChangeCurrentFleetStatusUC;
    }

    @Override
    public ChangeCurrentFleetStatusUC get() {
        // The cast targets the concrete Impl type; an object that only implements the repository
        // interface throws ClassCastException here.
        return provideChangeCurrentFleetStatusUC((ChangeCurrentFleetStatusRepositoryImpl) this.changeCurrentFleetStatusRepositoryImplProvider.get());
    }
}
