/*
 * Supplies BroadcastHeaderUseCase objects from two providers: get draws a
 * BroadCastHeaderRepositoryImpl from broadCastHeaderProvider and a SelectionShiftRepositoryImpl
 * from repositoryProvider, then passes them in that order to newInstance. Every get call builds a
 * new use case.
 */
package com.sollevan.zap.zapdriver.domain.usecase.broadcast;

import com.sollevan.zap.zapdriver.data.repository.broadcast.BroadCastHeaderRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.broadcast.SelectionShiftRepositoryImpl;
import javax.inject.Provider;

public final class BroadcastHeaderUseCase_Factory implements Provider {
  private final Provider broadCastHeaderProvider;

  private final Provider repositoryProvider;

  /**
   * The order of the two arguments matters, because get casts the first provider's value to the
   * header repository and the second provider's value to the shift repository.
   */
  public BroadcastHeaderUseCase_Factory(Provider broadCastHeaderProvider,
      Provider repositoryProvider) {
    this.broadCastHeaderProvider = broadCastHeaderProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static BroadcastHeaderUseCase_Factory create(Provider broadCastHeaderProvider,
      Provider repositoryProvider) {
    return new BroadcastHeaderUseCase_Factory(broadCastHeaderProvider, repositoryProvider);
  }

  public static BroadcastHeaderUseCase newInstance(
      BroadCastHeaderRepositoryImpl broadCastHeaderRepository,
      SelectionShiftRepositoryImpl repository) {
    return new BroadcastHeaderUseCase(broadCastHeaderRepository, repository);
  }

  @Override
  public BroadcastHeaderUseCase get() {
    // Swapping the providers would make these casts throw ClassCastException at run time.
    return newInstance((BroadCastHeaderRepositoryImpl) broadCastHeaderProvider.get(), (SelectionShiftRepositoryImpl) repositoryProvider.get());
  }
}
