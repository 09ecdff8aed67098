/*
 * Builds CreateShipmentViewModel instances from one provider of CreateShipmentRepositoryUC. The
 * constructor or static create() stores the provider, which is read only when get() runs;
 * newInstance() skips the provider for callers that already hold the use case.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report;

import com.sollevan.zap.zapdriver.domain.usecase.CreateShipmentRepositoryUC;
import javax.inject.Provider;

public final class CreateShipmentViewModel_Factory implements Provider {
  private final Provider createShipmentRepositoryUCProvider;

  public CreateShipmentViewModel_Factory(
      Provider createShipmentRepositoryUCProvider) {
    this.createShipmentRepositoryUCProvider = createShipmentRepositoryUCProvider;
  }

  @Override
  public CreateShipmentViewModel get() {
    // Each call asks the provider again and builds a new view model. A provider that returns
    // anything other than CreateShipmentRepositoryUC fails at this cast.
    return newInstance((CreateShipmentRepositoryUC) createShipmentRepositoryUCProvider.get());
  }

  public static CreateShipmentViewModel_Factory create(
      Provider createShipmentRepositoryUCProvider) {
    return new CreateShipmentViewModel_Factory(createShipmentRepositoryUCProvider);
  }

  public static CreateShipmentViewModel newInstance(
      CreateShipmentRepositoryUC createShipmentRepositoryUC) {
    return new CreateShipmentViewModel(createShipmentRepositoryUC);
  }
}
