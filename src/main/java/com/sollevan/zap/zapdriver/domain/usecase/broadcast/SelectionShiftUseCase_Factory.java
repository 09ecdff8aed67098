package com.sollevan.zap.zapdriver.domain.usecase.broadcast;

import com.sollevan.zap.zapdriver.data.repository.broadcast.SelectionShiftRepositoryImpl;
import com.microsoft.clarity.kd.a;

/**
 * Each get() builds a fresh SelectionShiftUseCase around whatever the provider returns.
 */
public final class SelectionShiftUseCase_Factory implements a {
  private final a selectionShiftProvider;

  public SelectionShiftUseCase_Factory(a selectionShiftProvider) {
    this.selectionShiftProvider = selectionShiftProvider;
  }

  public static SelectionShiftUseCase_Factory create(a selectionShiftProvider) {
    return new SelectionShiftUseCase_Factory(selectionShiftProvider);
  }

  public static SelectionShiftUseCase newInstance(SelectionShiftRepositoryImpl repository) {
    return new SelectionShiftUseCase(repository);
  }

  @Override
  public SelectionShiftUseCase get() {
    // A provider yielding another type throws ClassCastException here.
    return newInstance((SelectionShiftRepositoryImpl) selectionShiftProvider.get());
  }
}
