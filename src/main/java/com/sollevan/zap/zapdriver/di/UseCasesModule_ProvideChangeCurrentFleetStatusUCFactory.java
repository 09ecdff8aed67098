package com.sollevan.zap.zapdriver.di;

import com.sollevan.zap.zapdriver.data.repository.ChangeCurrentFleetStatusRepositoryImpl;
import com.sollevan.zap.zapdriver.domain.usecase.ChangeCurrentFleetStatusUC;
import com.microsoft.clarity.ge.t;
import com.microsoft.clarity.kd.a;

/**
 * Builds the ChangeCurrentFleetStatusUC from the concrete ChangeCurrentFleetStatusRepositoryImpl,
 * not from the ChangeCurrentFleetStatusRepository interface.
 */
public final class UseCasesModule_ProvideChangeCurrentFleetStatusUCFactory implements a {
    private final a changeCurrentFleetStatusRepositoryImplProvider;

    public UseCasesModule_ProvideChangeCurrentFleetStatusUCFactory(a changeCurrentFleetStatusRepositoryImplProvider) {
        this.changeCurrentFleetStatusRepositoryImplProvider = changeCurrentFleetStatusRepositoryImplProvider;
    }

    public static UseCasesModule_ProvideChangeCurrentFleetStatusUCFactory create(a changeCurrentFleetStatusRepositoryImplProvider) {
        return new UseCasesModule_ProvideChangeCurrentFleetStatusUCFactory(changeCurrentFleetStatusRepositoryImplProvider);
    }

    /**
     * The parameter type is the implementation class. Another implementation of the repository
     * cannot be passed here.
     */
    public static ChangeCurrentFleetStatusUC provideChangeCurrentFleetStatusUC(ChangeCurrentFleetStatusRepositoryImpl changeCurrentFleetStatusRepositoryImpl) {
        ChangeCurrentFleetStatusUC provideChangeCurrentFleetStatusUC = UseCasesModule.INSTANCE.provideChangeCurrentFleetStatusUC(changeCurrentFleetStatusRepositoryImpl);
        t.f0(provideChangeCurrentFleetStatusUC);
        return provideChangeCurrentFleetStatusUC;
    }

    @Override // com.microsoft.clarity.kd.a
    public ChangeCurrentFleetStatusUC get() {
        // The cast targets ChangeCurrentFleetStatusRepositoryImpl, so the provider must yield
        // exactly that type or a subclass of it.
        return provideChangeCurrentFleetStatusUC((ChangeCurrentFleetStatusRepositoryImpl) this.changeCurrentFleetStatusRepositoryImplProvider.get());
    }
}
