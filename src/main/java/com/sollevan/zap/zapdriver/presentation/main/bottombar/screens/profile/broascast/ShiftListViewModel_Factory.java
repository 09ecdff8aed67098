/*
 * Builds ShiftListViewModel objects for Dagger. get() obtains a
 * ChangeCurrentFleetStatusRepositoryImpl from the held provider and hands it to newInstance(),
 * giving a new view model per call.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast;

import com.sollevan.zap.zapdriver.data.repository.ChangeCurrentFleetStatusRepositoryImpl;
import javax.inject.Provider;

public final class ShiftListViewModel_Factory implements Provider {
  private final Provider changeCurrentRepositoryProvider;

  public ShiftListViewModel_Factory(
      Provider changeCurrentRepositoryProvider) {
    this.changeCurrentRepositoryProvider = changeCurrentRepositoryProvider;
  }

  @Override
  public ShiftListViewModel get() {
    // The provider must yield a ChangeCurrentFleetStatusRepositoryImpl or a subtype of it, or this
    // cast fails with ClassCastException.
    return newInstance((ChangeCurrentFleetStatusRepositoryImpl) changeCurrentRepositoryProvider.get());
  }

  public static ShiftListViewModel_Factory create(
      Provider changeCurrentRepositoryProvider) {
    return new ShiftListViewModel_Factory(changeCurrentRepositoryProvider);
  }

  public static ShiftListViewModel newInstance(
      ChangeCurrentFleetStatusRepositoryImpl changeCurrentRepository) {
    return new ShiftListViewModel(changeCurrentRepository);
  }
}
