/*
 * Supplies SelectionShiftUseCase objects: get casts the value from selectionShiftProvider to
 * SelectionShiftRepositoryImpl and passes it to newInstance, so each call builds a new use case
 * around that repository.
 */
package com.sollevan.zap.zapdriver.domain.usecase.broadcast;

import com.sollevan.zap.zapdriver.data.repository.broadcast.SelectionShiftRepositoryImpl;
import javax.inject.Provider;

public final class SelectionShiftUseCase_Factory implements Provider {
  private final Provider selectionShiftProvider;

  public SelectionShiftUseCase_Factory(Provider selectionShiftProvider) {
    this.selectionShiftProvider = selectionShiftProvider;
  }

  public static SelectionShiftUseCase_Factory create(Provider selectionShiftProvider) {
    return new SelectionShiftUseCase_Factory(selectionShiftProvider);
  }

  public static SelectionShiftUseCase newInstance(SelectionShiftRepositoryImpl repository) {
    return new SelectionShiftUseCase(repository);
  }

  @Override
  public SelectionShiftUseCase get() {
    // A provider yielding another type makes this cast throw ClassCastException.
    return newInstance((SelectionShiftRepositoryImpl) selectionShiftProvider.get());
  }
}
