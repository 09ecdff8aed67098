package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report;

import com.sollevan.zap.zapdriver.domain.usecase.CreateShipmentRepositoryUC;
import com.microsoft.clarity.kd.a;

/**
 * Builds CreateShipmentViewModel from a provider of its use case, and every get() call makes a new
 * view model.
 */
public final class CreateShipmentViewModel_Factory implements a {
  private final a createShipmentRepositoryUCProvider;

  public CreateShipmentViewModel_Factory(
      a createShipmentRepositoryUCProvider) {
    this.createShipmentRepositoryUCProvider = createShipmentRepositoryUCProvider;
  }

  @Override
  public CreateShipmentViewModel get() {
    // The cast throws ClassCastException if the provider yields anything other than a
    // CreateShipmentRepositoryUC.
    return newInstance((CreateShipmentRepositoryUC) createShipmentRepositoryUCProvider.get());
  }

  public static CreateShipmentViewModel_Factory create(
      a createShipmentRepositoryUCProvider) {
    return new CreateShipmentViewModel_Factory(createShipmentRepositoryUCProvider);
  }

  public static CreateShipmentViewModel newInstance(
      CreateShipmentRepositoryUC createShipmentRepositoryUC) {
    return new CreateShipmentViewModel(createShipmentRepositoryUC);
  }
}
