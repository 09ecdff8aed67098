/*
 * Builds SelectionShiftViewModel objects for Dagger. get() takes a SelectionShiftUseCase from the
 * held provider, casts it and constructs a new view model on every call.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status;

import com.sollevan.zap.zapdriver.domain.usecase.broadcast.SelectionShiftUseCase;
import javax.inject.Provider;

public final class SelectionShiftViewModel_Factory implements Provider {
  private final Provider selectionShiftUseCaseProvider;

  public SelectionShiftViewModel_Factory(
      Provider selectionShiftUseCaseProvider) {
    this.selectionShiftUseCaseProvider = selectionShiftUseCaseProvider;
  }

  @Override
  public SelectionShiftViewModel get() {
    // The raw provider is cast at run time, so a provider supplying another type throws
    // ClassCastException here instead of failing at compile time.
    return newInstance((SelectionShiftUseCase) selectionShiftUseCaseProvider.get());
  }

  public static SelectionShiftViewModel_Factory create(
      Provider selectionShiftUseCaseProvider) {
    return new SelectionShiftViewModel_Factory(selectionShiftUseCaseProvider);
  }

  public static SelectionShiftViewModel newInstance(SelectionShiftUseCase selectionShiftUseCase) {
    return new SelectionShiftViewModel(selectionShiftUseCase);
  }
}
