/*
 * Builds ChangeFleetStatusViewModel objects: the factory stores one Provider, and each get() call
 * takes a value from it, casts it to ChangeCurrentFleetStatusUC and passes it to newInstance.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel;

import com.sollevan.zap.zapdriver.domain.usecase.ChangeCurrentFleetStatusUC;
import javax.inject.Provider;

public final class ChangeFleetStatusViewModel_Factory implements Provider {
  private final Provider changeCurrentFleetStatusUCProvider;

  public ChangeFleetStatusViewModel_Factory(
      Provider changeCurrentFleetStatusUCProvider) {
    this.changeCurrentFleetStatusUCProvider = changeCurrentFleetStatusUCProvider;
  }

  @Override
  public ChangeFleetStatusViewModel get() {
    // The provider is raw, so its get() returns Object, and a value of any other type fails this
    // cast with ClassCastException at run time.
    return newInstance((ChangeCurrentFleetStatusUC) changeCurrentFleetStatusUCProvider.get());
  }

  public static ChangeFleetStatusViewModel_Factory create(
      Provider changeCurrentFleetStatusUCProvider) {
    return new ChangeFleetStatusViewModel_Factory(changeCurrentFleetStatusUCProvider);
  }

  public static ChangeFleetStatusViewModel newInstance(
      ChangeCurrentFleetStatusUC changeCurrentFleetStatusUC) {
    return new ChangeFleetStatusViewModel(changeCurrentFleetStatusUC);
  }
}
